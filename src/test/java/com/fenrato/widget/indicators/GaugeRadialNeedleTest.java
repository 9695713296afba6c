/*
 * Exercises GaugeRadialNeedle inside GaugeActivity: drawing the needle and its hub, the sweep from
 * the drawn value to a new value, cancelling a sweep, the value listener, and saved state.
 * drawValue is what is drawn now and getValue is the target. The frames and idle helpers drive the
 * main looper by hand, to stop a sweep partway or to let it finish.
 */
package com.fenrato.widget.indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;

import com.fenrato.widget.example.GaugeActivity;
import com.fenrato.widget.example.GaugeExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaugeRadialNeedleTest {

	private ActivityController<GaugeActivity> controller;
	private GaugeRadialNeedle needle;

	@Before
	public void setUp() {
		// setup runs the Activity through create, start, resume and visible, and the two seconds
		// let the first sweep end at 70.
		this.controller = Robolectric.buildActivity(GaugeActivity.class).setup();
		this.needle = this.controller.get().needle;
		idle(2000);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the next frames of a sweep, one task each. */
	private static void frames(int count) {
		for (int i = 0; i < count; i++) {
			// Running single tasks instead of idling for a span of time leaves a sweep partway, as
			// the tests that call frames(8) assert.
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	@Test
	public void drawsNeedleAndHub() {
		// Without animation, setValue moves the needle at once, so the pixels below need no
		// idling.
		this.needle.setAnimated(false);
		this.needle.setValue(50);
		this.needle.setBottomWidth(20);
		this.needle.setTopWidth(20);
		this.needle.setLength(0.5f);
		this.needle.setCircleRadius(30);
		this.needle.setCircleInnerRadius(12);
		this.needle.setCircleFillColor(Color.RED);
		this.needle.setCircleStrokeWidth(8);
		this.needle.setCircleStrokeColor(Color.GREEN);
		Bitmap bitmap = GaugeExample.draw(this.controller.get().gauge);
		int x = bitmap.getWidth() / 2;
		int y = bitmap.getHeight() / 2;
		int half = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
		int blue = Color.argb(0xff, 0x45, 0x79, 0xfb);

		// 50 of 0..100 points straight up, half a radius long.
		assertEquals(blue, bitmap.getPixel(x, y - (int) (0.4f * half)));
		// With a length of 0.5, a point at 0.4 of the half size lies on the needle and a point at
		// 0.6 lies past its tip; below the centre there is no needle.
		assertNotEquals(blue, bitmap.getPixel(x, y - (int) (0.6f * half)));
		assertNotEquals(blue, bitmap.getPixel(x, y + (int) (0.4f * half)));
		// The stroke's 8 pixels centre on radius 30 and cover 26 to 34, so x + 21, between 12 and
		// 26, is red fill and x - 30 is green stroke.
		assertEquals(Color.RED, bitmap.getPixel(x + 21, y));
		assertEquals(Color.GREEN, bitmap.getPixel(x - 30, y));
		// Four pixels down is within the inner radius of 12, where nothing is painted.
		assertEquals(0, bitmap.getPixel(x, y + 4));

		// The offset moves the needle's base away from its tip, below the hub.
		this.needle.setOffset(40);
		// The base now sits 40 below the centre, so y + 36 lies on the needle but outside the
		// hub's outer edge at 34.
		assertEquals(blue, GaugeExample.draw(this.controller.get().gauge).getPixel(x, y + 36));
	}

	@Test
	public void sweepsToValueFromWhereItIsDrawn() {
		assertEquals(70, this.needle.drawValue, 0);
		this.needle.setValue(30);
		// setValue leaves the drawn value where it was; only the animator moves it.
		assertEquals(70, this.needle.drawValue, 0);
		frames(8);
		assertTrue(this.needle.drawValue < 70 && this.needle.drawValue > 30);
		idle(2000);
		assertEquals(30, this.needle.drawValue, 0);

		// animateIndicators starts the sweep of a needle that had no scale when its value was set.
		GaugeRadialNeedle other = new GaugeRadialNeedle(this.controller.get());
		other.setAnimated(true);
		other.setValue(90);
		this.controller.get().scale.addIndicator(other);
		this.controller.get().scale.animateIndicators();
		idle(2000);
		assertEquals(90, other.drawValue, 0);
	}

	@Test
	public void sweepStartsAtMinimumOrAtTheStartValue() {
		this.controller.get().scale.setMinimum(80);
		this.needle.setValue(90);
		// The drawn 70 lies under the new minimum of 80, and the sweep to 90 begins at 80.
		assertEquals(80, this.needle.drawValue, 0);
		idle(2000);

		this.needle.setAnimationStartValue(85);
		this.needle.setValue(95);
		assertEquals(85, this.needle.drawValue, 0);
	}

	@Test
	public void newSweepCancelsTheRunningOne() {
		final int[] cancels = {0};
		this.needle.animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				cancels[0]++;
			}
		});
		this.needle.setValue(0);
		frames(8);
		float drawn = this.needle.drawValue;
		this.needle.setValue(100);
		// The second setValue cancels the running sweep exactly once and starts the new sweep from
		// where the needle was drawn.
		assertEquals(1, cancels[0]);
		assertEquals(drawn, this.needle.drawValue, 0);
		idle(2000);
		assertEquals(100, this.needle.drawValue, 0);
	}

	@Test
	public void listenerSeesTheNewValue() {
		final float[] seen = {-1};
		this.needle.setOnValueChangedListener(new GaugeIndicator.OnValueChangedListener() {
			@Override
			public void valueChanged(GaugeIndicator indicator) {
				assertSame(needle, indicator);
				seen[0] = needle.getValue();
			}
		});
		this.needle.setValue(42);
		// The listener runs inside setValue, before any sweep frame, and getValue already holds
		// 42.
		assertEquals(42, seen[0], 0);
	}

	@Test
	public void valueIsKeptAcrossRecreation() {
		this.needle.setValue(25);
		this.controller.recreate();
		// GaugeActivity sets 70 in onCreate, and the restored 25 wins because instance state is
		// restored after onCreate.
		assertEquals(25, this.controller.get().needle.getValue(), 0);
	}

	@Test
	public void savedStateRoundTripsThroughParcel() {
		this.needle.setValue(25);
		this.needle.setAnimationStartValue(5);
		Parcel parcel = Parcel.obtain();
		this.needle.onSaveInstanceState().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		GaugeRadialNeedle.SavedState state =
				GaugeRadialNeedle.SavedState.CREATOR.createFromParcel(parcel);
		assertEquals(25, state.savedValue, 0);
		assertEquals(5, state.savedAnimationStart, 0);
	}
}
