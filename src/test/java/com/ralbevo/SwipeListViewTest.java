/*
 * Tests SwipeListView's touch handling on the My jobs list, with two posted jobs laid out as its
 * first two children. Setup computes y1 and y2, the vertical middles of those rows in list
 * coordinates. The tests feed raw touch events through MyJobsTest's touch and swipe helpers, then
 * read each row's scrollX to see whether it slid.
 */
package com.ralbevo;

import static com.ralbevo.MyJobsTest.swipe;
import static com.ralbevo.MyJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import com.ralbevo.CoutryDetail.CountryDetail_Myjob_Tab;
import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.SwipeListView.SwipeListView;
import com.ralbevo.joblistingapp.MainActivity;
import com.ralbevo.joblistingapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** My jobs rows: a swipe slides a row, a tap still opens it, a vertical drag opens nothing. */
public class SwipeListViewTest extends AppTestBase {

	private SwipeListView list;
	private View first, second;
	private float y1, y2;

	@Before
	public void showTwoJobs() {
		Robolectric.buildActivity(MainActivity.class).setup();
		int user = login("ann@mail.com");
		postJob(user, "Barista", 1, "");
		postJob(user, "Cook", 2, "");
		Activity home = launch(HomeScreen_TabActivity.class);
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		idle();
		list = (SwipeListView) tab(home).findViewById(R.id.HomeScreen_myJob_listView);
		first = list.getChildAt(0);
		second = list.getChildAt(1);
		// The first row starts at top 0, so half its height is its middle; the second row also
		// needs its top added.
		y1 = first.getHeight() / 2f;
		y2 = second.getTop() + second.getHeight() / 2f;
	}

	@Test
	public void tapOpensTheJobWithoutSliding() {
		// A down and an up at the same point on row 2 form a tap: the row does not slide, and the
		// owner's detail opens for job 2.
		touch(list, MotionEvent.ACTION_DOWN, 30, y2);
		touch(list, MotionEvent.ACTION_UP, 30, y2);
		idle();
		assertEquals(0, second.getScrollX());
		android.content.Intent opened = started();
		assertEquals(CountryDetail_Myjob_Tab.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("ID", 0));
	}

	@Test
	public void swipeRightOrTouchingAnotherRowSlidesBack() {
		swipe(list, list.getWidth() - 20, 20, y1);
		assertEquals(SwipeListView.mRightViewWidth, first.getScrollX());
		// A left-to-right swipe on an open row scrolls it back to 0.
		swipe(list, 20, list.getWidth() - 20, y1);
		assertEquals(0, first.getScrollX());

		swipe(list, list.getWidth() - 20, 20, y1);
		// Touching the second row closes the open first row, even though this gesture ends with
		// ACTION_CANCEL.
		touch(list, MotionEvent.ACTION_DOWN, 30, y2);
		touch(list, MotionEvent.ACTION_CANCEL, 30, y2);
		assertEquals(0, first.getScrollX());
	}

	@Test
	public void verticalDragNeitherSlidesNorOpens() {
		touch(list, MotionEvent.ACTION_DOWN, 30, y1);
		// A move of 5 px across and 60 px down is not a swipe, and the up after it opens no job.
		touch(list, MotionEvent.ACTION_MOVE, 35, y1 + 60);
		touch(list, MotionEvent.ACTION_UP, 35, y1 + 60);
		idle();
		assertEquals(0, first.getScrollX());
		assertNull(started());
	}
}
