/*
 * Two placements for a scale's labels, set through setLabelsLayoutMode.
 */
package com.fenrato.widget.scales;

/**
 * Where labels stand against the scale's radius: inside it or outside it.
 */
public enum GaugeScaleLabelsLayoutMode {
	INNER, OUTER
}
