package com.valsanor;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touch events that a screen passes on into swipes and double taps. A fling counts as a
 * swipe only when it travels more than swipe_Min_Distance pixels along its main axis. The
 * directions are 1 up, 2 down, 3 right to left (next tab) and 4 left to right (previous tab).
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

	/** Set by Home from the screen width. */
	public static int swipe_Min_Distance;

	private GestureDetector detector;
	private SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener sgl) {
		// The detector reports flings and double taps back to this object.
		this.detector = new GestureDetector(context, this);
		this.listener = sgl;
	}

	/**
	 * Screens must pass every touch event here, or nothing is detected.
	 */
	public void onTouchEvent(MotionEvent event) {
		this.detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// e1 can be null when the down event was not seen. No swipe is reported then.
		if (e1 == null) {
			return false;
		}
		float xDistance = e2.getX() - e1.getX();
		float yDistance = e2.getY() - e1.getY();
		// Ties go to the horizontal axis: a 150 by 150 fling is a sideways swipe.
		if (Math.abs(xDistance) >= Math.abs(yDistance)) {
			// Exactly the minimum does not count. With 100, a 100 pixel move is ignored and a 101
			// pixel move swipes.
			if (Math.abs(xDistance) <= swipe_Min_Distance) {
				return false;
			}
			// A negative x means the finger moved right to left.
			this.listener.onSwipe(xDistance < 0 ? 3 : 4);
		} else {
			if (Math.abs(yDistance) <= swipe_Min_Distance) {
				return false;
			}
			// Screen y grows downward, so a negative y is a swipe up.
			this.listener.onSwipe(yDistance < 0 ? 1 : 2);
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		this.listener.onDoubleTap();
		return true;
	}

	public static interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}
}
