/*
 * Posted task that relayouts and redraws a scale, then reopens it to new arrange requests.
 */
package com.fenrato.widget.scales;

class ArrangeRunnable implements Runnable {
	final GaugeScale scale;
	
	ArrangeRunnable(GaugeScale scale) {
		this.scale = scale;
	}
	
	@Override
	public void run() {
		scale.requestLayout();
		scale.invalidate();
		scale.arrangeRequested = false;
	}

}
