/*
 * Renders the example gauge into a PNG under Robolectric's native graphics mode, which paints real
 * pixels into bitmaps. The other tests also use draw to read pixels.
 */
package com.fenrato.widget.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The host's part for the example: starts GaugeActivity, lets the needle's sweep end and writes
 * the window as target/gauge-example.png. Run with mvn -B test -Dtest=GaugeExample.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaugeExample {

	/**
	 * Draws the view, as laid out, into a new bitmap.
	 */
	public static Bitmap draw(View view) {
		// Width and height come from the last layout, so the view must already be laid out; a zero
		// size makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void writeScreen() throws IOException {
		GaugeActivity activity = Robolectric.setupActivity(GaugeActivity.class);
		// Advances the main looper's clock by two seconds, so the queued animation frames run to
		// the end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		try (FileOutputStream out = new FileOutputStream("target/gauge-example.png")) {
			draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
