/*
 * Draws a radial gauge scale: an open arc, evenly spaced major ticks with minor ticks between
 * them, and formatted value labels around the view's center. getLocation maps a value linearly
 * from the minimum–maximum range onto degrees between startAngle and startAngle + sweepAngle, and
 * the needle uses it to find its rotation. getOnScreenValue turns a fraction of half the shorter
 * view side into pixels, and radius, offsets and lengths go through it. onDraw computes the pixel
 * radius and center first, because drawTicks and drawLabels read both.
 */
package com.fenrato.widget.scales;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fenrato.widget.gauge.R;

import java.util.Locale;

/**
 * Radial scale.
 */
public class GaugeRadialScale extends GaugeScale {

    /**
     * Degrees clockwise from east, as in Canvas.drawArc. radius is a fraction that
     * getOnScreenValue scales to pixels.
     */
    private float startAngle;
    private float sweepAngle;
    private float radius;

    /**
     * Recomputed at the start of each onDraw, so it is valid only inside the drawing methods that
     * run after it.
     */
    private float denormalizedRadius;
    private Point center;
    private RectF arcRect;
    private Rect labelsRect;

    public GaugeRadialScale(Context context) {
        this(context, null);
    }

    public GaugeRadialScale(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeRadialScale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void drawLabels(Canvas canvas) {
        if (!this.isLabelsVisible()) {
            return;
        }

        // The value step between labels. With 0..100 and 11 labels, the step is 10, so the last
        // label falls on the maximum.
        double step = (this.maximum - this.minimum) / (this.labelsCount - 1);

        for (int i = 0; i < this.labelsCount; i++) {
            // Labels are spaced by value and then placed with getLocation, so they line up with
            // the angles the needle uses.
            float labelValue = (float) (this.minimum + i * step);
            double degree = getLocation(labelValue);
            double sin = Math.sin(Math.toRadians(degree));
            double cos = Math.cos(Math.toRadians(degree));

            String label = String.format(Locale.getDefault(),
                    this.labelsFormat, labelValue);
            this.labelsPaint.getTextBounds(label, 0, label.length(),
                    this.labelsRect);
            float offset = this.getOnScreenValue(this.labelsOffset);

            // Any layout mode other than OUTER places labels inside the arc.
            float labelRadius = this.denormalizedRadius - offset;
            if (this.labelsLayoutMode == GaugeScaleLabelsLayoutMode.OUTER) {
                labelRadius = this.denormalizedRadius + offset;
            }

            // drawText takes a baseline-left point. Adding half the text height and subtracting
            // half its width centers the text bounds roughly on the computed point.
            float y = (float) (this.center.y + sin * labelRadius + this.labelsRect
                    .height() / 2.0);
            float x = (float) (this.center.x + cos * labelRadius - this.labelsRect
                    .width() / 2.0);

            canvas.drawText(label, x, y, this.labelsPaint);
        }
    }

    /**
     * Starts at i = 1 so the major tick at angle is not drawn again. For example, with a major
     * step of 27 and 2 minor ticks, minorStep is 9 and minor ticks appear at angle + 9 and angle +
     * 18.
     */
    private void drawMinorTicks(Canvas canvas, float step, float angle) {
        for (int i = 1; i <= this.minorTicksCount; i++) {
            this.drawTick(canvas, angle + i * step, minorTicksLength,
                    minorTicksWidth, minorTicksStrokePaint,
                    minorTicksFillPaint);
        }
    }

    private void drawTick(Canvas canvas, float angle, float length,
                          float width, Paint paint, Paint fill) {
        double sin = Math.sin(Math.toRadians(angle));
        double cos = Math.cos(Math.toRadians(angle));

        // In OUTER mode the tick's outer end sits at radius + length + offset, so it spans from
        // radius + offset outward. In any other mode it starts offset pixels inside the arc and
        // runs inward.
        float offset = this.getOnScreenValue(this.ticksOffset);
        if (this.ticksLayoutMode == GaugeScaleTicksLayoutMode.OUTER) {
            offset = length + offset;
        } else {
            offset = -offset;
        }

        float tickRadius = this.denormalizedRadius + offset;
        float y = (float) (this.center.y + sin * tickRadius);
        float x = (float) (this.center.x + cos * tickRadius);
        // right is chosen so that translating by -right puts the rectangle's right end on (x, y).
        // After rotation, the tick runs inward from tickRadius by length.
        float right = x + length;

        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle);
        canvas.translate(-right, -y);
        float top = y - width / 2;
        float bottom = y + width / 2;

        // The fill is drawn first and the outline on top.
        canvas.drawRect(x, top, right, bottom, fill);
        canvas.drawRect(x, top, right, bottom, paint);
        canvas.restore();
    }

    private void drawTicks(Canvas canvas) {
        if (!this.ticksVisible) {
            return;
        }

        // The angle between major ticks, so the first and last major ticks sit on the arc's ends.
        // For example, a 270-degree sweep with 11 major ticks gives 27 degrees.
        float step = this.sweepAngle / (this.majorTicksCount - 1);

        float minorStep = step / (this.minorTicksCount + 1);
        for (int i = 0; i < this.majorTicksCount; i++) {
            float angle = this.startAngle + i * step;
            this.drawTick(canvas, angle, this.majorTicksLength,
                    this.majorTicksWidth, this.majorTicksStrokePaint,
                    this.majorTicksFillPaint);

            // The last major tick has no gap after it, so no minor ticks follow it.
            if (i != this.majorTicksCount - 1) {
                this.drawMinorTicks(canvas, minorStep, angle);
            }
        }
    }

    @Override
    public float getLocation(float value) {
        // For example, with a range of 0 to 100, a start of 135 and a sweep of 270, the factor is
        // 2.7 and the value 50 maps to 270 degrees, straight up. Values outside the range map to
        // angles beyond the arc's ends.
        double factor = (double) this.sweepAngle / (this.maximum - this.minimum);
        return (float) (this.startAngle + (value - this.minimum) * factor);
    }

    @Override
    public float getOnScreenValue(float value) {
        // The shorter side is halved with integer division before scaling. A 300x200 view gives
        // 100 * value, so the default radius of 1 becomes 100 pixels.
        return Math.min(this.getWidth(), this.getHeight()) / 2 * value;
    }

    /**
     * Radius of the scale.
     */
    public float getRadius() {
        return radius;
    }

    /**
     * Angle in degrees at which the scale starts, clockwise from East.
     * Default value is 135.
     */
    public float getStartAngle() {
        return startAngle;
    }

    /**
     * Angle in degrees of the scale sweep. Default value is 270.
     */
    public float getSweepAngle() {
        return sweepAngle;
    }

    /**
     * With the defaults the arc runs from 135 to 405 degrees, a three-quarter circle open at the
     * bottom.
     */
    @Override
    protected void init() {
        super.init();
        this.startAngle = 135;
        this.sweepAngle = 270;
        this.radius = 1;

        this.center = new Point();
        this.arcRect = new RectF();
        this.labelsRect = new Rect();
    }

    @Override
    protected void initWithXml(TypedArray typedArray) {
        super.initWithXml(typedArray);
        this.startAngle = typedArray.getFloat(
                R.styleable.GaugeRadialScale_startAngle, this.startAngle);
        this.sweepAngle = typedArray.getFloat(
                R.styleable.GaugeRadialScale_sweepAngle, this.sweepAngle);
        this.radius = typedArray.getFloat(R.styleable.GaugeRadialScale_radius,
                this.radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.denormalizedRadius = this.getOnScreenValue(this.radius);

        // This uses the view's own coordinates, where the needle, laid out at 0, 0 in the scale,
        // computes its pivot.
        this.center.set(this.getWidth() / 2, this.getHeight() / 2);

        if (this.lineVisible) {
            this.arcRect.set(this.center.x - this.denormalizedRadius, this.center.y
                    - this.denormalizedRadius, this.center.x
                    + this.denormalizedRadius, this.center.y
                    + this.denormalizedRadius);

            // useCenter is false, so only the open arc line is stroked and no wedge is drawn.
            canvas.drawArc(this.arcRect, this.startAngle, this.sweepAngle, false,
                    this.strokePaint);
        }

        // Labels are drawn after the ticks so text stays on top where the two overlap.
        this.drawTicks(canvas);
        this.drawLabels(canvas);
    }

    /**
     * Radius of the scale.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        this.requestRender();
    }

    /**
     * Angle in degrees at which the scale starts, clockwise from East.
     * Default value is 135.
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        this.requestRender();
    }

    /**
     * Angle in degrees of the scale sweep. Default value is 270.
     */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        this.requestRender();
    }
}
