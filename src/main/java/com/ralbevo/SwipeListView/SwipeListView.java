package com.ralbevo.SwipeListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView whose rows slide left by mRightViewWidth on a horizontal swipe to show the panel laid
 * out beyond their right edge. A swipe to the right, or touching another row, slides the row back.
 * Taps and vertical scrolls are left to the ListView and the rows.
 */
public class SwipeListView extends ListView {

	/** Width of each row's hidden right panel, in pixels. */
	public static int mRightViewWidth = 0;

	private float downX, downY;
	private boolean swiping;
	private View downView, openView;
	private final int touchSlop;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			int position = pointToPosition((int) downX, (int) downY);
			downView = position == INVALID_POSITION ? null
					: getChildAt(position - getFirstVisiblePosition());
			if (openView != null && openView != downView) {
				openView.scrollTo(0, 0);
				openView = null;
			}
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
			swiping = true;
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!swiping && ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
			// The list itself got the touch: stop its own tap and scroll tracking.
			swiping = true;
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!swiping) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP && downView != null) {
			if (ev.getX() < downX) {
				downView.scrollTo(mRightViewWidth, 0);
				openView = downView;
			} else {
				downView.scrollTo(0, 0);
				openView = null;
			}
		}
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			swiping = false;
		}
		return true;
	}

	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
	}
}
