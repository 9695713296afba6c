/*
 * Abstract ViewGroup that holds a gauge scale's value range, line, tick and label styling, and an
 * ordered list of indicator child views. Construction runs init to set defaults and build the
 * Paints, then initWithXml to override them from styled attributes. Most setters store a value,
 * the color setters also update the matching Paint, and they call requestRender. requestRender and
 * requestArrange coalesce repeated calls through the renderRequested and arrangeRequested flags,
 * each posting one runnable that clears its flag after it invalidates or relayouts. Adding or
 * removing an indicator updates its scale link, the list and the child views together and then
 * requests an arrange; onLayout stretches every listed indicator over the whole scale, and onDraw
 * paints only the background fill.
 */
package com.fenrato.widget.scales;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fenrato.widget.gauge.R;
import com.fenrato.widget.gauge.RadGaugeView;
import com.fenrato.widget.indicators.GaugeIndicator;

import java.util.ArrayList;

public abstract class GaugeScale extends ViewGroup {

	/**
	 * Holds the color last given to setFillColor; setFillPaint swaps the Paint without touching
	 * this value.
	 */
	protected int fillColor;
	protected Paint fillPaint;
	protected int strokeColor;
	protected float strokeWidth;
	protected Paint strokePaint;
	protected boolean lineVisible;

	/**
	 * The range is 0 to 100 by default; nothing here checks that minimum is below maximum, so
	 * setRange(100, 0) is stored as given.
	 */
	protected float minimum;
	protected float maximum;
	
	protected boolean ticksVisible;
	protected int majorTicksFillColor;
	protected int majorTicksStrokeColor;
	protected Paint majorTicksFillPaint;
	protected Paint majorTicksStrokePaint;
	/**
	 * Tick sizes start as whole pixels scaled by screen density in init, but initWithXml and the
	 * setters store the raw value with no scaling.
	 */
	protected float majorTicksWidth;
	protected float majorTicksLength;
	protected int minorTicksFillColor;
	protected int minorTicksStrokeColor;
	protected Paint minorTicksFillPaint;
	protected Paint minorTicksStrokePaint;
	protected float minorTicksWidth;
	protected float minorTicksLength;
	/**
	 * Defaults are 6 major and 4 minor; stored as given with no range check, so zero or negative
	 * counts are kept.
	 */
	protected int majorTicksCount;
	protected int minorTicksCount;
	protected GaugeScaleTicksLayoutMode ticksLayoutMode;
	protected float ticksOffset;

	protected int labelsColor;
	protected boolean labelsVisible;
	protected Paint labelsPaint;
	/**
	 * Assigned only by initWithXml and setLabelsLayoutMode; init does not set it.
	 */
	protected GaugeScaleLabelsLayoutMode labelsLayoutMode;
	protected float labelsOffset;
	protected int labelsCount;
	protected String labelsFormat;
	
	/**
	 * Reused by every onDraw call instead of allocating a rectangle per frame.
	 */
	private RectF bounds;
	/**
	 * getIndicators returns this live list, so changes made through it skip setScale, addView and
	 * the arrange request.
	 */
	protected ArrayList<GaugeIndicator> indicators;

	/**
	 * Package-private so ArrangeRunnable and RenderRunnable can clear them; each stays true from
	 * the moment its runnable is posted until that runnable runs.
	 */
	boolean arrangeRequested;
	boolean renderRequested;
	protected RadGaugeView owner;

	public GaugeScale(Context context) {
		this(context, null);
	}

	public GaugeScale(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public GaugeScale(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// init must run first: every read in initWithXml falls back to the field value init set,
		// and the color setters need the Paints init creates.
		this.init();

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.GaugeScale, defStyle, 0);

		if (a != null) {
			try {
				this.initWithXml(a);
			} finally {
				// Recycled in finally so the TypedArray is released even if initWithXml throws.
				a.recycle();
			}
		}
	}

	/**
	 * Detaches every indicator in the list and removes its view, leaving the list as it is.
	 */
	private void detachIndicators() {
		for (GaugeIndicator indicator : this.indicators) {
			indicator.setScale(null);
			this.removeView(indicator);
		}
	}

	/**
	 * The range setters call this so each indicator schedules its own redraw alongside the
	 * scale's.
	 */
	private void invalidateIndicators() {
		for (GaugeIndicator indicator : this.indicators)
			indicator.requestRender();
	}
	
	/**
	 * The same index is used for the list and for the child views, so it must lie within 0..size
	 * of the list, and the view lands beside its list neighbours only while child order matches
	 * list order.
	 */
	public void addIndicator(int index, GaugeIndicator indicator) {
		indicator.setScale(this);
		this.indicators.add(index, indicator);
		this.addView(indicator, index);
		this.requestArrange();
	}
	
	public void addIndicator(GaugeIndicator indicator) {
		indicator.setScale(this);
		this.indicators.add(indicator);
		this.addView(indicator);
		this.requestArrange();
	}

	public void animateIndicators() {
		for (GaugeIndicator indicator : this.indicators)
			indicator.startAnimation();
	}

	public int getFillColor() {
		return fillColor;
	}

	public Paint getFillPaint() {
		return fillPaint;
	}

	public ArrayList getIndicators() {
		return indicators;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public int getLabelsCount() {
		return labelsCount;
	}

	public String getLabelsFormat() {
		return labelsFormat;
	}

	public GaugeScaleLabelsLayoutMode getLabelsLayoutMode() {
		return labelsLayoutMode;
	}

	public float getLabelsOffset() {
		return labelsOffset;
	}

	public Paint getLabelsPaint() {
		return labelsPaint;
	}

	/**
	 * Identity in this class: a value of 42 maps to location 42.
	 */
	public float getLocation(float value) {
		return value;
	}

	public int getMajorTicksCount() {
		return majorTicksCount;
	}

	public int getMajorTicksFillColor() {
		return majorTicksFillColor;
	}

	public Paint getMajorTicksFillPaint() {
		return majorTicksFillPaint;
	}

	public float getMajorTicksLength() {
		return majorTicksLength;
	}

	public int getMajorTicksStrokeColor() {
		return majorTicksStrokeColor;
	}

	public Paint getMajorTicksStrokePaint() {
		return majorTicksStrokePaint;
	}

	public float getMajorTicksWidth() {
		return majorTicksWidth;
	}

	public float getMaximum() {
		return maximum;
	}

	public float getMinimum() {
		return minimum;
	}

	public int getMinorTicksCount() {
		return minorTicksCount;
	}

	public int getMinorTicksFillColor() {
		return minorTicksFillColor;
	}

	public Paint getMinorTicksFillPaint() {
		return minorTicksFillPaint;
	}

	public float getMinorTicksLength() {
		return minorTicksLength;
	}

	public int getMinorTicksStrokeColor() {
		return minorTicksStrokeColor;
	}

	public Paint getMinorTicksStrokePaint() {
		return minorTicksStrokePaint;
	}

	public float getMinorTicksWidth() {
		return minorTicksWidth;
	}

	/**
	 * Identity in this class: 42 stays 42.
	 */
	public float getOnScreenValue(float value) {
		return value;
	}

	public RadGaugeView getOwner() {
		return this.owner;
	}
	
	public int getStrokeColor() {
		return strokeColor;
	}

	public Paint getStrokePaint() {
		return strokePaint;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public GaugeScaleTicksLayoutMode getTicksLayoutMode() {
		return ticksLayoutMode;
	}

	public float getTicksOffset() {
		return ticksOffset;
	}

	/**
	 * Overrides of init run from the base constructor, before a subclass's own field initializers.
	 * The first setter call below, setFillColor, sets renderRequested and posts one
	 * RenderRunnable, so every later setter here and in initWithXml finds the flag set and posts
	 * nothing more.
	 */
	protected void init() {
		// ViewGroup skips onDraw by default; without this the background fill is never drawn.
		this.setWillNotDraw(false);
		this.setSaveEnabled(true);
		this.bounds = new RectF();
		this.indicators = new ArrayList<GaugeIndicator>();
		this.maximum = 100;
		this.minimum = 0;

		this.majorTicksCount = 6;
		this.minorTicksCount = 4;

		this.lineVisible = false;

		this.fillPaint = new Paint();
		this.fillPaint.setStyle(Paint.Style.FILL);
		// Color 0 is fully transparent, so the background fill shows nothing until a color is set.
		this.setFillColor(0);

		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.setStrokeWidth(1);
		this.setStrokeColor(0xFF000000);

		// Lengths and widths are rounded to whole pixels: at density 1.5 the major length is
		// round(12.0) = 12, the minor round(9.0) = 9, and each width round(1.5) = 2.
		this.majorTicksLength = Math.round(8.0f * this
				.getResources().getDisplayMetrics().density);
		this.majorTicksWidth = Math.round(1.0f * this
				.getResources().getDisplayMetrics().density);
		this.minorTicksLength = Math.round(6.0f * this
				.getResources().getDisplayMetrics().density);
		this.minorTicksWidth = Math.round(1.0f * this
				.getResources().getDisplayMetrics().density);

		this.majorTicksStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.majorTicksStrokePaint.setStyle(Paint.Style.STROKE);
		// The outline width is 0.5 times density and is not rounded, e.g. 0.75 px at density 1.5.
		this.majorTicksStrokePaint.setStrokeWidth(0.5f * this
				.getResources().getDisplayMetrics().density);
		// Alpha zero, so tick outlines are invisible by default and ticks show only their black
		// fill.
		this.setMajorTicksStrokeColor(0x00000000);
		
		this.majorTicksFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.majorTicksFillPaint.setStyle(Paint.Style.FILL);
		this.setMajorTicksFillColor(0xFF000000);

		this.minorTicksStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.minorTicksStrokePaint.setStyle(Paint.Style.STROKE);
		this.minorTicksStrokePaint.setStrokeWidth(0.5f * this
				.getResources().getDisplayMetrics().density);
		this.setMinorTicksStrokeColor(0x00000000);
		
		this.minorTicksFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.minorTicksFillPaint.setStyle(Paint.Style.FILL);
		this.setMinorTicksFillColor(0xFF000000);

		this.ticksLayoutMode = GaugeScaleTicksLayoutMode.INNER;
		this.ticksVisible = true;
		this.ticksOffset = 0.1f;

		this.labelsVisible = true;
		this.labelsCount = 6;
		this.labelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Text size is round(10 × density): 15 px at density 1.5, 20 px at density 2.
		this.labelsPaint.setTextSize(Math
				.round(10.0f * this.getResources().getDisplayMetrics().density));
		this.setLabelsColor(0xFF000000);
		this.labelsOffset = 0.25f;
		this.labelsFormat = "%.0f";
	}

	/**
	 * Each read falls back to the current field, so attributes absent from the XML keep the values
	 * init set. Colors go through the setters so the matching Paint changes too; counts, lengths,
	 * widths and offsets are written straight to the fields.
	 */
	protected void initWithXml(TypedArray attributes) {
		this.maximum = attributes.getFloat(
				R.styleable.GaugeScale_maximum, this.maximum);
		this.minimum = attributes.getFloat(
				R.styleable.GaugeScale_minimum, this.minimum);

		this.lineVisible = attributes.getBoolean(
				R.styleable.GaugeScale_lineVisible, this.lineVisible);

		this.setFillColor(attributes.getColor(R.styleable.GaugeScale_fillColor,
				this.fillColor));

		this.setStrokeColor(attributes.getColor(
				R.styleable.GaugeScale_strokeColor, this.strokeColor));

		// Read as a plain float, so the value becomes the Paint's stroke width in pixels with no
		// density scaling.
		this.setStrokeWidth(attributes.getFloat(
				R.styleable.GaugeScale_strokeWidthF, this.strokeWidth));

		this.setMajorTicksFillColor(attributes.getColor(
				R.styleable.GaugeScale_majorTicksFillColor,
				this.majorTicksFillColor));

		this.setMajorTicksStrokeColor(attributes.getColor(
				R.styleable.GaugeScale_majorTicksStrokeColor,
				this.majorTicksStrokeColor));

		this.setMinorTicksFillColor(attributes.getColor(
				R.styleable.GaugeScale_minorTicksFillColor,
				this.minorTicksFillColor));

		this.setMinorTicksStrokeColor(attributes.getColor(
				R.styleable.GaugeScale_minorTicksStrokeColor,
				this.minorTicksStrokeColor));

		this.majorTicksCount = attributes.getInteger(
				R.styleable.GaugeScale_majorTicksCount, this.majorTicksCount);
		this.minorTicksCount = attributes.getInteger(
				R.styleable.GaugeScale_minorTicksCount, this.minorTicksCount);

		this.ticksVisible = attributes.getBoolean(
				R.styleable.GaugeScale_ticksVisible, this.ticksVisible);

		// These replace the density-scaled defaults with the raw float: at density 2 the default
		// major length is 16, while an XML value of 8 yields 8.
		this.majorTicksLength = attributes.getFloat(
				R.styleable.GaugeScale_majorTicksLength, this.majorTicksLength);
		this.minorTicksLength = attributes.getFloat(
				R.styleable.GaugeScale_minorTicksLength, this.minorTicksLength);

		this.majorTicksWidth = attributes.getFloat(
				R.styleable.GaugeScale_majorTicksWidth, this.majorTicksWidth);
		this.minorTicksWidth = attributes.getFloat(
				R.styleable.GaugeScale_minorTicksWidth, this.minorTicksWidth);

		this.ticksOffset = attributes.getFloat(
				R.styleable.GaugeScale_ticksOffset, this.ticksOffset);

		// An absent attribute gives 0 and so INNER; any nonzero integer gives OUTER.
		int mode = attributes.getInteger(
				R.styleable.GaugeScale_ticksLayoutMode, 0);
		this.ticksLayoutMode = mode == 0 ? GaugeScaleTicksLayoutMode.INNER
				: GaugeScaleTicksLayoutMode.OUTER;

		this.labelsVisible = attributes.getBoolean(
				R.styleable.GaugeScale_labelsVisible, this.labelsVisible);

		this.labelsCount = attributes.getInteger(
				R.styleable.GaugeScale_labelsCount, this.labelsCount);

		this.setLabelsColor(attributes.getColor(
				R.styleable.GaugeScale_labelsColor, this.labelsColor));

		// Same mapping as the ticks mode: 0 or absent gives INNER, anything else OUTER.
		mode = attributes.getInteger(
				R.styleable.GaugeScale_labelsLayoutMode, 0);
		this.labelsLayoutMode = mode == 0 ? GaugeScaleLabelsLayoutMode.INNER
				: GaugeScaleLabelsLayoutMode.OUTER;

		this.labelsOffset = attributes.getFloat(
				R.styleable.GaugeScale_labelsOffset, this.labelsOffset);
	}

	public boolean isLabelsVisible() {
		return labelsVisible;
	}

	public boolean isLineVisible() {
		return lineVisible;
	}

	public boolean isTicksVisible() {
		return ticksVisible;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Bounds are in the view's own coordinates, so the fill covers the whole view whatever its
		// position in the parent.
		this.bounds.set(0, 0, this.getWidth(), this.getHeight());
		canvas.drawRect(this.bounds, this.fillPaint);
	}

	/**
	 * The inflater only adds the children as views, so the indicators among them are registered
	 * here, in child order.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < this.getChildCount(); i++) {
			// Other children stay plain views and never enter the list, so onLayout never
			// positions them.
			if (this.getChildAt(i) instanceof GaugeIndicator) {
				((GaugeIndicator) this.getChildAt(i)).setScale(this);
				this.indicators.add((GaugeIndicator) this.getChildAt(i));
			}
		}
	}

	/**
	 * Gives each indicator the scale's full size at the origin: for left 10, top 0, right 210,
	 * bottom 100 it lays out at (0, 0, 200, 100).
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < this.indicators.size(); i++) {
			GaugeIndicator indicator = this.indicators.get(i);
			indicator.layout(0, 0, right - left, bottom - top);
		}
	}

	public void removeAllIndicators() {
		// Views are detached first and the list is cleared afterwards, so the list is not changed
		// while it is being iterated.
		this.detachIndicators();
		this.indicators.clear();
		this.requestArrange();
	}

	public void removeIndicator(int index) {
		// List.remove(int) returns the removed indicator; an index outside 0..size-1 throws before
		// any view is touched.
		GaugeIndicator indicator = this.indicators.remove(index);
		indicator.setScale(null);
		this.removeView(indicator);
		this.requestArrange();
	}

	public void removeIndicator(GaugeIndicator indicator) {
		// remove(Object) drops the first equal entry and leaves the list unchanged if there is
		// none; setScale(null) and removeView still run either way.
		this.indicators.remove(indicator);
		indicator.setScale(null);
		this.removeView(indicator);
		this.requestArrange();
	}

	/**
	 * Coalesces calls: three addIndicator calls in a row set the flag once and post a single
	 * ArrangeRunnable, which clears it when it runs.
	 */
	public void requestArrange() {
		if (this.arrangeRequested) {
			return;
		}
		this.arrangeRequested = true;

		this.post(new ArrangeRunnable(this));
	}

	public void requestRender() {
		// Skipped while an arrange is pending, because ArrangeRunnable invalidates the scale as
		// well.
		if (!this.renderRequested && !this.arrangeRequested) {
			this.renderRequested = true;
			this.post(new RenderRunnable(this));
		}
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
		this.fillPaint.setColor(fillColor);
		this.requestRender();
	}

	/**
	 * Stores the Paint as given; fillColor is left as it was, and a later setFillColor colors this
	 * new Paint.
	 */
	public void setFillPaint(Paint fillPaint) {
		this.fillPaint = fillPaint;
		this.requestRender();
	}

	public void setIndicators(ArrayList indicators) {
		// The indicators held before are detached first. Unlike removeAllIndicators, this leaves
		// their list as it is, since the caller may hand the same list back.
		this.detachIndicators();
		// The list is stored by reference, so later changes to it by the caller alter this scale's
		// list without adding or removing views. It is a raw type: an element that is not a
		// GaugeIndicator throws ClassCastException at the get below.
		this.indicators = indicators;
		
		for (int i = 0; i < this.indicators.size(); i++) {
			GaugeIndicator indicator = this.indicators.get(i);
			indicator.setScale(this);
			// Appended after any existing children, in list order.
			this.addView(indicator);
		}
		this.requestArrange();
	}

	public void setLabelsColor(int labelsColor) {
		this.labelsColor = labelsColor;
		this.labelsPaint.setColor(labelsColor);
		this.requestRender();
	}

	public void setLabelsCount(int labelsCount) {
		this.labelsCount = labelsCount;
		this.requestRender();
	}

	/**
	 * Unlike the other label setters this requests no render, so a new format shows only at the
	 * next redraw caused elsewhere.
	 */
	public void setLabelsFormat(String labelsFormat) {
		this.labelsFormat = labelsFormat;
	}

	public void setLabelsLayoutMode(GaugeScaleLabelsLayoutMode mode) {
		this.labelsLayoutMode = mode;
		this.requestRender();
	}

	public void setLabelsOffset(float labelsOffset) {
		this.labelsOffset = labelsOffset;
		this.requestRender();
	}

	public void setLabelsPaint(Paint labelsPaint) {
		this.labelsPaint = labelsPaint;
		this.requestRender();
	}

	public void setLabelsVisible(boolean labelsVisible) {
		this.labelsVisible = labelsVisible;
		this.requestRender();
	}

	public void setLineVisible(boolean lineVisible) {
		this.lineVisible = lineVisible;
		this.requestRender();
	}

	public void setMajorTicksCount(int majorTicksCount) {
		this.majorTicksCount = majorTicksCount;
		this.requestRender();
	}

	public void setMajorTicksFillColor(int majorTicksFillColor) {
		this.majorTicksFillColor = majorTicksFillColor;
		this.majorTicksFillPaint.setColor(majorTicksFillColor);
		this.requestRender();
	}

	public void setMajorTicksFillPaint(Paint majorTicksFillPaint) {
		this.majorTicksFillPaint = majorTicksFillPaint;
		this.requestRender();
	}

	public void setMajorTicksLength(float majorTicksLength) {
		this.majorTicksLength = majorTicksLength;
		this.requestRender();
	}

	public void setMajorTicksStrokeColor(int majorTicksStrokeColor) {
		this.majorTicksStrokeColor = majorTicksStrokeColor;
		this.majorTicksStrokePaint.setColor(majorTicksStrokeColor);
		this.requestRender();
	}

	public void setMajorTicksStrokePaint(Paint majorTicksStrokePaint) {
		this.majorTicksStrokePaint = majorTicksStrokePaint;
		this.requestRender();
	}

	public void setMajorTicksWidth(float majorTicksWidth) {
		this.majorTicksWidth = majorTicksWidth;
		this.requestRender();
	}

	public void setMaximum(float maximum) {
		this.maximum = maximum;
		this.requestRender();
		this.invalidateIndicators();
	}

	public void setMinimum(float minimum) {
		this.minimum = minimum;
		this.requestRender();
		this.invalidateIndicators();
	}

	public void setMinorTicksCount(int minorTicksCount) {
		this.minorTicksCount = minorTicksCount;
		this.requestRender();
	}

	public void setMinorTicksFillColor(int minorTicksFillColor) {
		this.minorTicksFillColor = minorTicksFillColor;
		this.minorTicksFillPaint.setColor(minorTicksFillColor);
		this.requestRender();
	}

	public void setMinorTicksFillPaint(Paint minorTicksFillPaint) {
		this.minorTicksFillPaint = minorTicksFillPaint;
		this.requestRender();
	}

	public void setMinorTicksLength(float minorTicksLength) {
		this.minorTicksLength = minorTicksLength;
		this.requestRender();
	}

	public void setMinorTicksStrokeColor(int minorTicksStrokeColor) {
		this.minorTicksStrokeColor = minorTicksStrokeColor;
		this.minorTicksStrokePaint.setColor(minorTicksStrokeColor);
		this.requestRender();
	}

	public void setMinorTicksStrokePaint(Paint minorTicksStrokePaint) {
		this.minorTicksStrokePaint = minorTicksStrokePaint;
		this.requestRender();
	}

	public void setMinorTicksWidth(float minorTicksWidth) {
		this.minorTicksWidth = minorTicksWidth;
		this.requestRender();
	}

	/**
	 * Only stored; no redraw is requested.
	 */
	public void setOwner(RadGaugeView owner) {
		this.owner = owner;
	}

	/**
	 * Sets both bounds with one pass over the indicators, where setMinimum then setMaximum would
	 * make two.
	 */
	public void setRange(float minimum, float maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
		this.requestRender();
		this.invalidateIndicators();
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		this.strokePaint.setColor(strokeColor);
		this.requestRender();
	}

	public void setStrokePaint(Paint strokePaint) {
		this.strokePaint = strokePaint;
		this.requestRender();
	}

	/**
	 * Updates the Paint but requests no render, unlike the other stroke setters.
	 */
	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		this.strokePaint.setStrokeWidth(strokeWidth);
	}

	public void setTicksLayoutMode(GaugeScaleTicksLayoutMode mode) {
		this.ticksLayoutMode = mode;
		this.requestRender();
	}

	public void setTicksOffset(float ticksOffset) {
		this.ticksOffset = ticksOffset;
		this.requestRender();
	}

	public void setTicksVisible(boolean ticksVisible) {
		this.ticksVisible = ticksVisible;
		this.requestRender();
	}

}
