/*
 * Draws a gauge needle as a four-sided path from the pivot toward its tip, rotated to the angle
 * the inherited scale gives for drawValue, and then draws a filled disc or ring over the pivot.
 * value is the target that setValue stores. drawValue is what is actually drawn: it is either set
 * at once or moved toward value by the inherited animator, whose listeners are attached in
 * setupValueAnimator and fired by startAnimation. init creates the paints and density-based
 * defaults, and initWithXml then overrides them from layout attributes. Saved instance state keeps
 * value and animationStartValue, and drawValue jumps straight to value on restore.
 */
package com.fenrato.widget.indicators;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.fenrato.widget.gauge.R;

public class GaugeRadialNeedle extends GaugeIndicator {

	/**
	 * Target value. drawValue below lags behind it while an animation runs.
	 */
	private float value;
	protected float drawValue;
	private float length;
	private float bottomWidth;
	private float topWidth;
	private float circleRadius;
	private float circleInnerRadius;
	private float circleStrokeWidth;
	private float offset;
	private int circleStrokeColor;
	private int circleFillColor;
	/**
	 * Used as the animation's start point only once didSetAnimationStart is true. No shown code
	 * clears that flag, so after one call every later animation starts here.
	 */
	private float animationStartValue;
	/**
	 * Written only by the animator listener, so startAnimation can cancel a run still in progress
	 * before restarting.
	 */
	boolean animationRunning;
	private boolean didSetAnimationStart;

	/**
	 * Shared by drawNeedle and drawCircle, and each resets it before building its shape.
	 */
	private Path path;
	private Paint circleStrokePaint;
	private Paint circleFillPaint;
	private RectF circleRect;

	public GaugeRadialNeedle(Context context) {
		this(context, null);
	}

	public GaugeRadialNeedle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GaugeRadialNeedle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The path gets two concentric ovals with the EVEN_ODD fill rule, so the area inside the inner
	 * oval is left out. For example, radius 12 and inner radius 6 give a ring 6 pixels wide. With
	 * inner radius 0 the inner oval encloses no area, so the result is a full disc.
	 */
	private void drawCircle(Canvas canvas, float x, float y) {
		path.reset();
		path.setFillType(Path.FillType.EVEN_ODD);
		circleRect.set(x - circleRadius, y - circleRadius, x + circleRadius,
				y + circleRadius);
		path.addOval(circleRect, Path.Direction.CW);

		circleRect.set(x - circleInnerRadius, y - circleInnerRadius, x
				+ circleInnerRadius, y + circleInnerRadius);
		path.addOval(circleRect, Path.Direction.CW);

		// The fill is painted first so the outline stays visible on top of it.
		canvas.drawPath(path, circleFillPaint);
		canvas.drawPath(path, circleStrokePaint);
	}

	private void drawNeedle(Canvas canvas, float x, float y) {
		path.reset();
		// Half the shorter view side times the relative length. Integer division happens first: a
		// 301x400 view gives 150, and with length 0.8 the needle is 120 pixels.
		float needleLength = Math.min(getWidth(), getHeight()) / 2 * length;

		float degrees = scale.getLocation(drawValue);
		canvas.save();
		canvas.translate(x, y);
		// The path points straight up, which is -90 degrees in the canvas's clockwise-from-east
		// convention. Adding 90 makes the tip land on the scale angle: for a location of 135 the
		// canvas rotates by 225 around (x, y).
		canvas.rotate(degrees + 90);
		canvas.translate(-x, -y);

		// Moves the needle's base away from the tip along its own axis while the rotation pivot
		// stays at (x, y). The tip ends up at y + offset - needleLength.
		y += offset;
		path.moveTo(x, y);
		path.lineTo(x - bottomWidth / 2, y);
		path.lineTo(x - topWidth / 2, y - needleLength);
		path.lineTo(x + topWidth / 2, y - needleLength);
		path.lineTo(x + bottomWidth / 2, y);
		path.close();

		canvas.drawPath(path, strokePaint);
		canvas.drawPath(path, fillPaint);

		// Undoes the rotation so that later drawing, such as the pivot circle, uses unrotated
		// coordinates.
		canvas.restore();
	}

	public float getAnimationStartValue() {
		return animationStartValue;
	}

	/** Width of the bottom edge in points. Default is 4. */
	public float getBottomWidth() {
		return bottomWidth;
	}

	public int getCircleFillColor() {
		return circleFillColor;
	}

	public Paint getCircleFillPaint() {
		return circleFillPaint;
	}

	/** Inner radius of the circle at the needle´s origin. Default is 0. */
	public float getCircleInnerRadius() {
		return circleInnerRadius;
	}

	/**
	 * Radius in points of a circle at the needle´s origin. Default value is 6.
	 */
	public float getCircleRadius() {
		return circleRadius;
	}

	public int getCircleStrokeColor() {
		return circleStrokeColor;
	}

	public Paint getCircleStrokePaint() {
		return circleStrokePaint;
	}

	public float getCircleStrokeWidth() {
		return circleStrokeWidth;
	}

	/** Length relative to gauge. Default is "0.8". */
	public float getLength() {
		return length;
	}

	/** Offset of rotation relative to center in points. Default is "0". */
	public float getOffset() {
		return offset;
	}

	/** Width of the top edge in points. Default is "0". */
	public float getTopWidth() {
		return topWidth;
	}

	public float getValue() {
		return value;
	}

	/**
	 * The paints are created before their setters are called, because setCircleStrokeColor and
	 * setCircleFillColor call methods on them. Color 0 makes the circle outline fully transparent
	 * by default. Widths use the display density, so at density 2 the bottom width is 8 and the
	 * circle radius is 12 pixels.
	 */
	@Override
	protected void init() {
		super.init();
		path = new Path();
		length = 0.8f;
		bottomWidth = Math.round(4.0f
				* getResources().getDisplayMetrics().density);
		topWidth = 0;
		circleRadius = Math.round(6.0f
				* getResources().getDisplayMetrics().density);
		circleInnerRadius = 0;
		offset = 0;

		circleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		setCircleStrokePaint(circleStrokePaint);
		// circleStrokeWidth is left at 0 here, so the stroke paint keeps its own width until
		// setCircleStrokeWidth is called.
		setCircleStrokeColor(0);

		circleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		setCircleFillPaint(circleFillPaint);
		setCircleFillColor(Color.argb(0xff, 0x45, 0x79, 0xfb));

		circleRect = new RectF();
	}

	/**
	 * Sizes from attributes are read as plain floats and replace the density-scaled defaults
	 * without scaling. The setValue call notifies the listener and may start an animation, just as
	 * a call from code would.
	 */
	@Override
	protected void initWithXml(TypedArray typedArray) {
		super.initWithXml(typedArray);
		length = typedArray.getFloat(R.styleable.GaugeRadialNeedle_length,
				length);
		bottomWidth = typedArray.getFloat(
				R.styleable.GaugeRadialNeedle_bottomWidth, bottomWidth);
		topWidth = typedArray.getFloat(R.styleable.GaugeRadialNeedle_topWidth,
				0);
		circleRadius = typedArray.getFloat(
				R.styleable.GaugeRadialNeedle_circleRadius, circleRadius);
		circleInnerRadius = typedArray.getFloat(
				R.styleable.GaugeRadialNeedle_circleInnerRadius,
				circleInnerRadius);
		offset = typedArray.getFloat(R.styleable.GaugeRadialNeedle_offset,
				offset);
		setCircleFillColor(typedArray.getColor(
				R.styleable.GaugeRadialNeedle_circleFillColor, circleFillColor));
		setCircleStrokeColor(typedArray.getColor(
				R.styleable.GaugeRadialNeedle_circleStrokeColor,
				circleStrokeColor));
		setValue(typedArray.getFloat(R.styleable.GaugeRadialNeedle_value, 0));
		// Only a start value that the layout gives is used by later animations.
		if (typedArray.hasValue(R.styleable.GaugeRadialNeedle_animationStartValue)) {
			setAnimationStartValue(typedArray.getFloat(
					R.styleable.GaugeRadialNeedle_animationStartValue, 0));
		}
	}

	/**
	 * The needle is drawn first so the circle covers its base at the pivot.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = getLeft() + getWidth() / 2;
		float y = getTop() + getHeight() / 2;
		drawNeedle(canvas, x, y);
		drawCircle(canvas, x, y);
	}

	/**
	 * The cast expects the state produced by onSaveInstanceState below. drawValue is set directly,
	 * so no animation plays after a restore.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState rs = (SavedState) state;

		super.onRestoreInstanceState(rs.getSuperState());

		drawValue = value = rs.savedValue;
		animationStartValue = rs.savedAnimationStart;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);

		// The target value is saved, not the in-between drawValue of a running animation.
		ss.savedValue = value;
		ss.savedAnimationStart = animationStartValue;

		return ss;
	}

	public void setAnimationStartValue(float value) {
		this.animationStartValue = value;
		didSetAnimationStart = true;
	}

	public void setBottomWidth(float bottomWidth) {
		this.bottomWidth = bottomWidth;
		requestRender();
	}

	/**
	 * Keeps the stored color and the current fill paint in step.
	 */
	public void setCircleFillColor(int circleColor) {
		this.circleFillColor = circleColor;
		this.circleFillPaint.setColor(circleColor);
		requestRender();
	}

	/**
	 * Forces FILL style on the given paint. The stored circleFillColor is not applied to it.
	 */
	public void setCircleFillPaint(Paint paint) {
		this.circleFillPaint = paint;
		this.circleFillPaint.setStyle(Paint.Style.FILL);
		requestRender();
	}

	public void setCircleInnerRadius(float innerRadius) {
		this.circleInnerRadius = innerRadius;
		requestRender();
	}

	public void setCircleRadius(float circleRadius) {
		this.circleRadius = circleRadius;
		requestRender();
	}

	public void setCircleStrokeColor(int color) {
		this.circleStrokeColor = color;
		this.circleStrokePaint.setColor(color);
		requestRender();
	}

	/**
	 * Forces STROKE style on the given paint. The stored color and width are not applied to it.
	 */
	public void setCircleStrokePaint(Paint paint) {
		this.circleStrokePaint = paint;
		this.circleStrokePaint.setStyle(Paint.Style.STROKE);
		requestRender();
	}

	public void setCircleStrokeWidth(float strokeWidth) {
		this.circleStrokeWidth = strokeWidth;
		this.circleStrokePaint.setStrokeWidth(strokeWidth);
		requestRender();
	}

	public void setLength(float length) {
		this.length = length;
		requestRender();
	}

	public void setOffset(float offset) {
		this.offset = offset;
		requestRender();
	}

	public void setTopWidth(float topWidth) {
		this.topWidth = topWidth;
		requestRender();
	}

	/**
	 * The listener runs after value is updated, so getValue already returns the new value there.
	 * In the animated branch, drawValue is left to the animator, and startAnimation returns
	 * without effect when the animator or scale is null.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setValue(float value) {
		this.value = value;
		if (this.onValueChangedListener != null) {
			this.onValueChangedListener.valueChanged(this);
		}
		if (this.animated) {
			startAnimation();
		} else {
			drawValue = value;
			requestRender();
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void setupValueAnimator() {
		super.setupValueAnimator();

		// Keeps animationRunning in step with the animator's lifecycle. A cancel also fires the
		// end callback, and both set the flag to false.
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationCancel(Animator animation) {
				animationRunning = false;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animationRunning = false;

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {
				animationRunning = true;

			}
		});

		// Each frame copies the animated float into drawValue and invalidates, so onDraw rotates
		// the needle to the in-between value.
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				drawValue = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void startAnimation() {
		if (animator == null || scale == null) {
			return;
		}

		// Stops the current run so the new one can take over. If the start value was never set,
		// the new run starts from wherever drawValue was left.
		if (animationRunning) {
			animator.cancel();
		}

		// Clamps the starting point up to the scale minimum. For example, with minimum 0 and
		// drawValue -5 the animation starts at 0.
		if (drawValue < scale.getMinimum()) {
			drawValue = scale.getMinimum();
		}

		// For example, with drawValue 20, value 80 and no explicit start value, the needle
		// animates from 20 to 80.
		float fromValue = didSetAnimationStart ? animationStartValue
				: drawValue;
		animator.setFloatValues(fromValue, value);
		animator.start();
	}

	/**
	 * Carries value and animationStartValue across a save and restore. The parcel constructor
	 * reads the two floats in the same order that writeToParcel writes them, after the superclass
	 * state.
	 */
	static class SavedState extends View.BaseSavedState {
		float savedValue;
		float savedAnimationStart;

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

		private SavedState(Parcel in) {
			super(in);
			this.savedValue = in.readFloat();
			this.savedAnimationStart = in.readFloat();
		}

		SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeFloat(savedValue);
			dest.writeFloat(savedAnimationStart);
		}
	}
}
