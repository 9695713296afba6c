/*
 * Checks the gauge from both of its entry points: inflated from the tests' own XML layout, and
 * built in code by GaugeActivity. The first test checks the owner links, the full-size layout, the
 * reading of attributes and one drawn pixel. The second test checks addScale and removeScale.
 */
package com.fenrato.widget.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenrato.widget.example.GaugeActivity;
import com.fenrato.widget.example.GaugeExample;
import com.fenrato.widget.indicators.GaugeRadialNeedle;
import com.fenrato.widget.scales.GaugeRadialScale;
import com.fenrato.widget.scales.GaugeScaleTicksLayoutMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadGaugeViewTest {

	@Test
	public void layoutGivesWorkingGauge() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// The tests' own layout, src/test/res/layout/gauge.xml; the library's R does not hold it.
		activity.setContentView(activity.getResources().getIdentifier("gauge", "layout",
				activity.getPackageName()));
		// Lets the posted layout and drawing work run before the views are read.
		shadowOf(Looper.getMainLooper()).idle();
		// The root of the layout is the first child of the content frame.
		RadGaugeView gauge = (RadGaugeView) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		GaugeRadialScale scale = (GaugeRadialScale) gauge.getScales().get(0);
		GaugeRadialNeedle needle = (GaugeRadialNeedle) scale.getIndicators().get(0);

		assertSame(gauge, scale.getOwner());
		assertSame(scale, needle.getScale());
		// Scales are laid out at full size, and so are their indicators, so the needle spans the
		// whole gauge.
		assertEquals(gauge.getWidth(), needle.getWidth());
		// The attributes of each styleable reach their view.
		assertEquals(180, scale.getStartAngle(), 0);
		assertEquals(200, scale.getMaximum(), 0);
		assertEquals(GaugeScaleTicksLayoutMode.OUTER, scale.getTicksLayoutMode());
		assertEquals(20, needle.getCircleRadius(), 0);

		// 150 of 0..200 over 180 degrees from 180 points at 315 degrees, in the layout's red.
		Bitmap bitmap = GaugeExample.draw(gauge);
		// Integer arithmetic until the 0.4: a 400 by 600 gauge gives 400 / 2 = 200, so the point
		// lies 80 pixels out from the centre along the needle's angle.
		double along = Math.min(gauge.getWidth(), gauge.getHeight()) / 2 * 0.4;
		assertEquals(Color.RED, bitmap.getPixel(
				(int) (gauge.getWidth() / 2 + along * Math.cos(Math.toRadians(315))),
				(int) (gauge.getHeight() / 2 + along * Math.sin(Math.toRadians(315)))));
	}

	@Test
	public void scaleKnowsItsOwner() {
		// GaugeActivity has already added one scale, so the new scale becomes child and list entry
		// 1.
		GaugeActivity activity = Robolectric.setupActivity(GaugeActivity.class);
		GaugeRadialScale scale = new GaugeRadialScale(activity);
		activity.gauge.addScale(scale);
		assertSame(activity.gauge, scale.getOwner());
		assertEquals(Arrays.asList(activity.scale, scale), activity.gauge.getScales());
		assertSame(scale, activity.gauge.getChildAt(1));

		activity.gauge.removeScale(scale);
		// Removal clears the owner link and also detaches the view.
		assertNull(scale.getOwner());
		assertNull(scale.getParent());
	}
}
