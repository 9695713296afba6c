/*
 * Base for views that point at a value on a GaugeScale. It holds the fill and stroke paints, the
 * animated flag, a ValueAnimator and an optional value listener. Construction runs in a fixed
 * order: init builds the paints with their defaults, initWithXml overrides them from the
 * GaugeIndicator styleable, and setupValueAnimator creates the animator. Every colour setter ends
 * in requestRender, which only invalidates the view, so a change shows on the next draw.
 * Subclasses supply startAnimation.
 */
package com.fenrato.widget.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenrato.widget.gauge.R;
import com.fenrato.widget.scales.GaugeScale;

/**
 * Abstract indicator view that a GaugeScale hosts. It points at a value on its scale and may
 * animate towards it.
 */
public abstract class GaugeIndicator extends View {

	protected GaugeScale scale;
	protected Paint fillPaint;
	protected Paint strokePaint;
	protected boolean animated;
	protected ValueAnimator animator;
	protected OnValueChangedListener onValueChangedListener;

	/**
	 * These protected methods run from the constructor, so a subclass override runs before the
	 * subclass's own field initializers.
	 */
	public GaugeIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// init() must run first: initWithXml reads the current values as defaults for any
		// attribute missing from XML.
		this.init();

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.GaugeIndicator, defStyle, 0);

		if (a != null) {
			try {
				this.initWithXml(a);
			} finally {
				// The TypedArray is recycled even when reading an attribute throws.
				a.recycle();
			}
		}
		// The base animator is bare, with no values, duration or listeners of its own.
		this.setupValueAnimator();
	}

	public GaugeScale getScale() {
		return this.scale;
	}

	/**
	 * Defaults used when there is no XML. The fill takes the same blue as the needle's hub, and
	 * the stroke colour 0 is fully transparent.
	 */
	protected void init() {
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.setFillColor(Color.argb(0xff, 0x45, 0x79, 0xfb));

		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.setStrokeColor(0);
	}

	protected void initWithXml(TypedArray attributes) {
		this.animated = attributes.getBoolean(
				R.styleable.GaugeIndicator_animated, this.animated);
		this.setFillColor(attributes.getColor(
				R.styleable.GaugeIndicator_fillColor, this.fillPaint.getColor()));
		this.setStrokeColor(attributes.getColor(
				R.styleable.GaugeIndicator_strokeColor, this.strokePaint.getColor()));
	}

	public void requestRender() {
		this.invalidate();
	}

	/**
	 * Only stores the flag; nothing in this class reads it.
	 */
	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	public void setFillColor(int fillColor) {
		this.fillPaint.setColor(fillColor);
		this.requestRender();
	}

	public void setOnValueChangedListener(OnValueChangedListener listener) {
		this.onValueChangedListener = listener;
	}

	public void setScale(GaugeScale scale) {
		this.scale = scale;
	}

	public void setStrokeColor(int strokeColor) {
		this.strokePaint.setColor(strokeColor);
		this.requestRender();
	}

	protected void setupValueAnimator() {
		this.animator = new ValueAnimator();
	}

	public abstract void startAnimation();

	/**
	 * Told when the indicator's value changes; getValue already gives the new value.
	 */
	public interface OnValueChangedListener {
		void valueChanged(GaugeIndicator indicator);
	}
}
