/*
 * Tick placement for a scale, set through setTicksLayoutMode or XML.
 */
package com.fenrato.widget.scales;

/**
 * Where ticks stand against the scale's radius: inside it or outside it.
 */
public enum GaugeScaleTicksLayoutMode {
	INNER, OUTER
}
