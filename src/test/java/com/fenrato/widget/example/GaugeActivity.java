/*
 * Builds a gauge with one scale from 0 to 100 and one animated needle in onCreate, then makes the
 * gauge the Activity's content. The tests reach the three views through its public fields.
 */
package com.fenrato.widget.example;

import android.app.Activity;
import android.os.Bundle;

import com.fenrato.widget.gauge.RadGaugeView;
import com.fenrato.widget.indicators.GaugeRadialNeedle;
import com.fenrato.widget.scales.GaugeRadialScale;

/**
 * The example: an app's Activity that builds a gauge in code.
 */
public class GaugeActivity extends Activity {

	public RadGaugeView gauge;
	public GaugeRadialScale scale;
	public GaugeRadialNeedle needle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.gauge = new RadGaugeView(this);
		this.scale = new GaugeRadialScale(this);
		this.scale.setRange(0, 100);
		this.scale.setLineVisible(true);
		this.gauge.addScale(this.scale);

		this.needle = new GaugeRadialNeedle(this);
		// With an id, the needle's value is kept when the Activity is recreated.
		this.needle.setId(1);
		this.needle.setAnimated(true);
		// The needle is given its scale before setValue, so the sweep towards 70 can start at
		// once.
		this.scale.addIndicator(this.needle);
		this.needle.setValue(70);
		this.setContentView(this.gauge);
	}
}
