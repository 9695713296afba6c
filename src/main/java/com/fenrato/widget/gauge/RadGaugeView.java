/*
 * Keeps the GaugeScale children of a gauge both as child views and in the scales list, in the
 * order they were added or inflated, and gives each scale the full size of the gauge. Scales built
 * in code go through addScale and removeScale, and scales from XML are picked up in
 * onFinishInflate. Both paths set the scale's owner to this view, and removal sets it back to
 * null.
 */
package com.fenrato.widget.gauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fenrato.widget.scales.GaugeScale;

import java.util.ArrayList;

/**
 * Radial gauge view that hosts GaugeScale children and owns them.
 */
public class RadGaugeView extends ViewGroup {

	protected ArrayList<GaugeScale> scales;

	public RadGaugeView(Context context) {
		this(context, null);
	}

	public RadGaugeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RadGaugeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.scales = new ArrayList<GaugeScale>();
	}

	public void addScale(GaugeScale scale) {
		scale.setOwner(this);
		this.scales.add(scale);
		this.addView(scale);
	}

	/**
	 * Returns the live list itself, so a caller that changes it changes which scales get laid out.
	 */
	public ArrayList getScales() {
		return this.scales;
	}

	/**
	 * The inflater only adds the children as views, so the scales among them are registered here.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < this.getChildCount(); i++) {
			if (this.getChildAt(i) instanceof GaugeScale) {
				((GaugeScale) this.getChildAt(i)).setOwner(this);
				this.scales.add((GaugeScale) this.getChildAt(i));
			}
		}
	}

	/**
	 * A scale that is not measured skips its onLayout when its frame stays the same, so the
	 * indicators that it adds later would never be laid out.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Only the scales in the list are placed here; a child that is not a GaugeScale is
		// measured but never laid out.
		for (int i = 0; i < this.scales.size(); i++) {
			// Each scale sits at 0, 0 with the full size.
			this.scales.get(i).layout(0, 0, right - left, bottom - top);
		}
	}

	public void removeScale(GaugeScale scale) {
		this.scales.remove(scale);
		scale.setOwner(null);
		this.removeView(scale);
	}
}
