/*
 * Wraps a GestureDetector whose callbacks are this object itself: events passed to onTouchEvent
 * reach onFling and onDoubleTap, which filter them and report to the listener given at
 * construction; OnSwipeTouchListener is one such caller.
 */
package zaltavel.quavador;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Watches an activity's or a view's touches for horizontal swipes and double taps and reports them to its
 * listener. Directions: SWIPE_LEFT 3, SWIPE_RIGHT 4.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

	public static final int SWIPE_LEFT = 3;
	public static final int SWIPE_RIGHT = 4;

	private static final int SWIPE_MIN_DISTANCE = 100;
	private static final int SWIPE_MIN_VELOCITY = 100;

	public interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}

	private final GestureDetector detector;
	private final SimpleGestureListener listener;

	public SimpleGestureFilter(Context context, SimpleGestureListener listener) {
		this.detector = new GestureDetector(context, this);
		this.listener = listener;
	}

	public void onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling that has no starting event is ignored rather than measured.
		if (e1 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		// Rejects moves that are more vertical than horizontal, shorter than 100 px or slower than
		// 100 px/s: a 150 px left drag with 60 px drift at 300 px/s becomes SWIPE_LEFT, while 80
		// px or 50 px/s gives nothing.
		if (Math.abs(dx) < Math.abs(e2.getY() - e1.getY()) || Math.abs(dx) < SWIPE_MIN_DISTANCE
				|| Math.abs(velocityX) < SWIPE_MIN_VELOCITY) {
			return false;
		}
		listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		listener.onDoubleTap();
		return true;
	}
}
