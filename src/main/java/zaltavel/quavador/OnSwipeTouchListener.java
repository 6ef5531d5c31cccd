package zaltavel.quavador;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a horizontal swipe, as SimpleGestureFilter sees it, into onSwipeLeft
 * or onSwipeRight. Touches are not consumed, so the view still scrolls and gets its clicks.
 */
public class OnSwipeTouchListener implements View.OnTouchListener, SimpleGestureFilter.SimpleGestureListener {

	private final SimpleGestureFilter filter;

	public OnSwipeTouchListener(Context context) {
		filter = new SimpleGestureFilter(context, this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		filter.onTouchEvent(event);
		return false;
	}

	@Override
	public void onSwipe(int direction) {
		if (direction == SimpleGestureFilter.SWIPE_RIGHT) {
			onSwipeRight();
		} else {
			onSwipeLeft();
		}
	}

	@Override
	public void onDoubleTap() {
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}
}
