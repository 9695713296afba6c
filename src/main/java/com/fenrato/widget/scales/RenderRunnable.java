/*
 * Posted task that redraws a scale, then clears its flag so renders can be requested again.
 */
package com.fenrato.widget.scales;

class RenderRunnable implements Runnable {
	final GaugeScale scale;
	
	RenderRunnable(GaugeScale scale) {
		this.scale = scale;
	}
	
	@Override
	public void run() {
		scale.invalidate();
		scale.renderRequested = false;
	}

}
