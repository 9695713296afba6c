/*
 * Tests GaugeRadialScale inside GaugeActivity: what it draws, where ticks and labels stand, how
 * values map to angles, how indicators stay in step with child views, and how invalidation and
 * posted passes follow changes. Angles are in degrees clockwise from the right, because y grows
 * downwards, so 270 is straight up; the default scale sweeps 270 degrees starting at 135.
 */
package com.fenrato.widget.scales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.fenrato.widget.example.GaugeActivity;
import com.fenrato.widget.example.GaugeExample;
import com.fenrato.widget.indicators.GaugeRadialNeedle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaugeRadialScaleTest {

	private GaugeActivity activity;
	private GaugeRadialScale scale;
	/** Labels drawn by the last draw(), with their positions. */
	private final List<String> labels = new ArrayList<>();
	private final List<float[]> labelPositions = new ArrayList<>();
	private int labelsColor;

	@Before
	public void setUp() {
		this.activity = Robolectric.setupActivity(GaugeActivity.class);
		this.scale = this.activity.scale;
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private Bitmap draw() {
		this.labels.clear();
		this.labelPositions.clear();
		// The scale fills the gauge, so its size is the size of the whole bitmap.
		Bitmap bitmap = Bitmap.createBitmap(this.scale.getWidth(), this.scale.getHeight(),
				Bitmap.Config.ARGB_8888);
		// Drawing the gauge draws the scale and its needles; the Canvas subclass records each call
		// to this drawText overload before it paints the text.
		this.activity.gauge.draw(new Canvas(bitmap) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				labels.add(text);
				labelPositions.add(new float[] {x, y});
				labelsColor = paint.getColor();
				super.drawText(text, x, y, paint);
			}
		});
		return bitmap;
	}

	/** The pixel at the given fraction of the scale's on-screen radius and angle. */
	private int pixel(Bitmap bitmap, float radius, double angle) {
		return bitmap.getPixel(
				(int) Math.floor(bitmap.getWidth() / 2 + radius * Math.cos(Math.toRadians(angle))),
				(int) Math.floor(bitmap.getHeight() / 2 + radius * Math.sin(Math.toRadians(angle))));
	}

	private float onScreenRadius() {
		// The scale's radius in pixels, as getOnScreenValue converts getRadius; the tests take
		// their tick and pixel distances from it.
		return this.scale.getOnScreenValue(this.scale.getRadius());
	}

	private void assertInStep() {
		assertEquals(this.scale.getIndicators().size(), this.scale.getChildCount());
		for (int i = 0; i < this.scale.getChildCount(); i++) {
			assertSame(this.scale.getIndicators().get(i), this.scale.getChildAt(i));
			assertSame(this.scale, ((GaugeRadialNeedle) this.scale.getChildAt(i)).getScale());
		}
	}

	@Test
	public void drawsArcTicksAndLabelsOverFill() {
		this.scale.setRadius(0.6f);
		this.scale.setFillColor(Color.YELLOW);
		this.scale.setStrokeColor(Color.RED);
		this.scale.setStrokeWidth(16);
		this.scale.setMajorTicksFillColor(Color.GREEN);
		this.scale.setMajorTicksWidth(12);
		this.scale.setMajorTicksLength(30);
		this.scale.setMinorTicksFillColor(Color.BLUE);
		this.scale.setMinorTicksWidth(8);
		this.scale.setMinorTicksLength(20);
		this.scale.setLabelsColor(Color.MAGENTA);
		Bitmap bitmap = this.draw();
		float radius = this.onScreenRadius();

		// The fill covers the whole view, corners included, not just the disk.
		assertEquals(Color.YELLOW, bitmap.getPixel(2, 2));
		assertEquals(Color.RED, this.pixel(bitmap, radius, 270));
		// Ticks stand inside the radius, less the offset of a tenth; minor ticks every 10.8 degrees.
		assertEquals(Color.GREEN, this.pixel(bitmap, 0.9f * radius - 15, 135));
		assertEquals(Color.BLUE, this.pixel(bitmap, 0.9f * radius - 10, 145.8));
		// The default labels run from 0 to 100 in steps of 20, six in all.
		assertEquals(Arrays.asList("0", "20", "40", "60", "80", "100"), this.labels);
		assertEquals(Color.MAGENTA, this.labelsColor);

		this.scale.setLineVisible(false);
		assertEquals(Color.YELLOW, this.pixel(this.draw(), radius, 270));

		// Placed at an offset in its parent, the scale still fills and centres on its own canvas.
		this.scale.setLineVisible(true);
		// GaugeExample.draw draws the scale alone, so the pixels are in the scale's own
		// coordinates, not the parent's.
		this.scale.layout(40, 40, 40 + bitmap.getWidth(), 40 + bitmap.getHeight());
		bitmap = GaugeExample.draw(this.scale);
		assertEquals(Color.YELLOW, bitmap.getPixel(2, 2));
		assertEquals(Color.RED, this.pixel(bitmap, radius, 270));
	}

	@Test
	public void ticksAndLabelsStandInsideOrOutside() {
		this.scale.setRadius(0.6f);
		this.scale.setMajorTicksFillColor(Color.GREEN);
		this.scale.setMajorTicksWidth(12);
		this.scale.setMajorTicksLength(30);
		// Three labels split 0 to 100 into 0, 50 and 100, and the middle label stands at 270,
		// straight up.
		this.scale.setLabelsCount(3);
		float radius = this.onScreenRadius();
		float top = this.scale.getHeight() / 2 - radius;

		Bitmap bitmap = this.draw();
		assertEquals(Color.GREEN, this.pixel(bitmap, 0.9f * radius - 15, 135));
		assertNotEquals(Color.GREEN, this.pixel(bitmap, 1.1f * radius + 15, 135));
		assertEquals("50", this.labels.get(1));
		// A baseline below the top of the arc puts the inner label inside the radius.
		assertTrue(this.labelPositions.get(1)[1] > top);

		this.scale.setTicksLayoutMode(GaugeScaleTicksLayoutMode.OUTER);
		this.scale.setLabelsLayoutMode(GaugeScaleLabelsLayoutMode.OUTER);
		bitmap = this.draw();
		assertEquals(Color.GREEN, this.pixel(bitmap, 1.1f * radius + 15, 135));
		assertNotEquals(Color.GREEN, this.pixel(bitmap, 0.9f * radius - 15, 135));
		// In OUTER mode the ticks move past 1.1 of the radius and the label rises above the arc.
		assertTrue(this.labelPositions.get(1)[1] < top);
	}

	@Test
	public void getLocationMapsTheRangeOntoTheSweep() {
		// The range maps linearly onto 270 degrees from 135: 50 is half of 100, so 135 + 135 =
		// 270, and 100 ends at 405, one turn past 45.
		assertEquals(135, this.scale.getLocation(0), 1e-4);
		assertEquals(270, this.scale.getLocation(50), 1e-4);
		assertEquals(405, this.scale.getLocation(100), 1e-4);
		this.scale.setRange(20, 120);
		// After setRange, the minimum sits at the start angle instead of 0: 70 is halfway from 20
		// to 120.
		assertEquals(135, this.scale.getLocation(20), 1e-4);
		assertEquals(270, this.scale.getLocation(70), 1e-4);
	}

	@Test
	public void managesIndicatorsInStepWithChildren() {
		GaugeRadialNeedle needle = this.activity.needle;
		GaugeRadialNeedle a = new GaugeRadialNeedle(this.activity);
		GaugeRadialNeedle b = new GaugeRadialNeedle(this.activity);

		this.scale.addIndicator(a);
		this.scale.addIndicator(0, b);
		assertEquals(Arrays.asList(b, needle, a), this.scale.getIndicators());
		this.assertInStep();
		// The new needles get their frames only after idling; each is laid out at 0, 0 with the
		// scale's full size.
		idle();
		assertEquals(0, b.getLeft());
		assertEquals(this.scale.getWidth(), b.getWidth());
		assertEquals(this.scale.getHeight(), a.getHeight());

		// Removal by index and removal by object both detach the view and clear the indicator's
		// scale.
		this.scale.removeIndicator(0);
		this.scale.removeIndicator(a);
		assertEquals(Arrays.asList(needle), this.scale.getIndicators());
		this.assertInStep();
		assertNull(b.getScale());
		assertNull(a.getParent());

		this.scale.removeAllIndicators();
		assertEquals(0, this.scale.getChildCount());
		assertTrue(this.scale.getIndicators().isEmpty());
		assertNull(needle.getScale());

		this.scale.setIndicators(new ArrayList(Arrays.asList(a, b)));
		assertEquals(Arrays.asList(a, b), this.scale.getIndicators());
		this.assertInStep();

		// Indicators left out of a new set lose both their scale and their parent.
		this.scale.setIndicators(new ArrayList(Arrays.asList(needle)));
		this.assertInStep();
		assertNull(a.getScale());
		assertNull(b.getParent());
	}

	@Test
	public void removeIndicatorWithBadIndexTouchesNoView() {
		try {
			this.scale.removeIndicator(5);
			fail();
		} catch (IndexOutOfBoundsException expected) {
			// The bad index throws before any view is removed, so the one needle is still a child.
			assertEquals(1, this.scale.getChildCount());
			this.assertInStep();
		}
	}

	@Test
	public void rangeChangeRedrawsScaleAndNeedles() {
		GaugeRadialNeedle needle = this.activity.needle;
		needle.setBottomWidth(20);
		needle.setTopWidth(20);
		needle.setFillColor(Color.BLUE);
		// A point at 0.4 of the radius lies on the needle, and 135 + 0.7 * 270 = 324.
		float half = this.onScreenRadius() * 0.4f;
		// 70 of 0..100 points at 324 degrees.
		assertEquals(Color.BLUE, this.pixel(this.draw(), half, 324));

		shadowOf(needle).clearWasInvalidated();
		// Each range setter invalidates the needles at once, while the scale's own redraw is
		// posted and shows only after idling.
		this.scale.setMaximum(200);
		assertTrue(shadowOf(needle).wasInvalidated());
		shadowOf(needle).clearWasInvalidated();
		this.scale.setMinimum(10);
		assertTrue(shadowOf(needle).wasInvalidated());
		shadowOf(needle).clearWasInvalidated();
		shadowOf(this.scale).clearWasInvalidated();
		this.scale.setRange(0, 50);
		assertTrue(shadowOf(needle).wasInvalidated());
		idle();
		assertTrue(shadowOf(this.scale).wasInvalidated());

		// 70 of 0..50 points at 135 + 378 = 513, that is 153 degrees.
		Bitmap bitmap = this.draw();
		assertEquals(Color.BLUE, this.pixel(bitmap, half, 153));
		// A value of 70 above the maximum of 50 is not clamped: the needle is drawn at 153, not at
		// the end of the sweep.
		assertNotEquals(Color.BLUE, this.pixel(bitmap, half, 324));
		assertEquals(Arrays.asList("0", "10", "20", "30", "40", "50"), this.labels);
	}

	@Test
	public void requestsPostOnePassEach() {
		final int[] posts = {0};
		GaugeRadialScale counted = new GaugeRadialScale(this.activity) {
			@Override
			public boolean post(Runnable action) {
				posts[0]++;
				return super.post(action);
			}
		};
		this.activity.gauge.addScale(counted);
		idle();
		posts[0] = 0;

		counted.requestRender();
		counted.requestRender();
		// A request posts only when no pass is pending, so the second call adds nothing.
		assertEquals(1, posts[0]);
		idle();
		counted.requestRender();
		assertEquals(2, posts[0]);
		idle();

		counted.requestArrange();
		counted.requestArrange();
		counted.requestRender();
		// Arrange and render requests share the pending pass: three calls make one post.
		assertEquals(3, posts[0]);
		idle();
		counted.requestArrange();
		assertEquals(4, posts[0]);
	}
}
