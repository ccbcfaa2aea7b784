/*
 * Tests for the logged-in user's own jobs: posting through CreateJob_Activity, the My jobs tab of
 * the home screen, deleting by swipe or from the detail screen, and editing. The helpers switch
 * the home TabHost to tab 1 to reach My jobs, open the owner's detail screen by job id and confirm
 * the latest dialog. They also send raw touch sequences to a SwipeListView, and swipe and touch
 * have package access so SwipeListViewTest can reuse them. The session that login() writes decides
 * what each screen shows.
 */
package com.ralbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TabHost;

import com.ralbevo.Been.Country_JobList_Been;
import com.ralbevo.CoutryDetail.CountryDetail_Myjob_Tab;
import com.ralbevo.CreateJob.CreateJob_Activity;
import com.ralbevo.EditCreateJob.EditCreateJob_Activity;
import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.joblistingapp.MainActivity;
import com.ralbevo.Session.MySQLiteHalper;
import com.ralbevo.SwipeListView.SwipeListView;
import com.ralbevo.joblistingapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyJobsTest extends AppTestBase {

	private Activity myJobsTab() {
		Activity home = launch(HomeScreen_TabActivity.class);
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		idle();
		return tab(home);
	}

	private Activity myJobDetail(int jobId) {
		return tab(launch(CountryDetail_Myjob_Tab.class,
				new Intent(app, CountryDetail_Myjob_Tab.class).putExtra("ID", jobId)));
	}

	private static void select(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		idle();
	}

	private static void yes() {
		// Throws NullPointerException if no dialog has been shown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void touch(View view, int action, float x, float y) {
		// The down time and the event time are both now, and the meta state is 0.
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void swipe(View list, float fromX, float toX, float y) {
		touch(list, MotionEvent.ACTION_DOWN, fromX, y);
		// Moves in two steps, halfway and then to toX, before the up, so the list sees a gradual
		// horizontal drag.
		touch(list, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
		touch(list, MotionEvent.ACTION_MOVE, toX, y);
		touch(list, MotionEvent.ACTION_UP, toX, y);
		idle();
	}

	@Test
	public void postingAJobNeedsALoginAttemptsThePurchaseAndListsTheJob() throws Exception {
		Activity search = tab(launch(HomeScreen_TabActivity.class));
		click(search, R.id.Header_PostNewJob);
		// When logged out, the header button shows this toast and starts no screen.
		assertEquals("Please login from setting to post new job.", toast());

		int user = login("ann@mail.com");
		Activity home = launch(HomeScreen_TabActivity.class);
		click(tab(home), R.id.Header_PostNewJob);
		Activity create = follow();
		assertEquals(CreateJob_Activity.class, create.getClass());
		// The purchase answers unpaid here: no purchase row is stored.
		Cursor purchases = MySQLiteHalper.getInappPurchase(new MySQLiteHalper(app, 1), user);
		// Closing the cursor releases it; StorageTest covers the same table.
		assertEquals(0, purchases.getCount());
		purchases.close();

		// Country position 2 and city position 1 are chosen, and "ann@mail" is the only invalid
		// field, so the submit must toast the invalid-email alert.
		select(create, R.id.MyJob_CreateJob_SelcetCountry, 2);
		select(create, R.id.MyJob_CreateJob_SelcetCity, 1);
		type(create, R.id.MyJob_CreateJob_JobTitel, "Waiter");
		type(create, R.id.MyJob_CreateJob_PAyRate, "12");
		type(create, R.id.MyJob_CreateJob_Email, "ann@mail");
		type(create, R.id.MyJob_CreateJob_JobDescription, "Evening shifts");
		click(create, R.id.MyJob_CreateJob_submit);
		assertEquals(app.getString(R.string.signup_invalidemail_alert), toast());

		type(create, R.id.MyJob_CreateJob_Email, "ann@mail.com");
		click(create, R.id.MyJob_CreateJob_submit);
		assertEquals("Job posted successfully.", toast());
		assertTrue(create.isFinishing());

		// A fresh home screen loads My jobs from the service; getItemAtPosition returns the
		// Country_JobList_Been behind each row.
		SwipeListView list = (SwipeListView) myJobsTab().findViewById(R.id.HomeScreen_myJob_listView);
		assertEquals(1, list.getCount());
		assertEquals("Waiter", ((Country_JobList_Been) list.getItemAtPosition(0)).getJob_title());
	}

	@Test
	public void myJobsAsksForALoginListsTheUsersJobsOrInvitesAFirstPost() {
		Activity loggedOut = myJobsTab();
		// With no session, the tab shows the login alert text in place of the list.
		assertEquals(app.getString(R.string.alert_login), text(loggedOut, R.id.HomeScreen_myJob_alert));

		int user = login("ann@mail.com");
		// A job posted by another user must not count as this user's.
		postJob(signup("other@mail.com", "pw"), "Not mine", 1, "");
		Activity none = myJobsTab();
		assertTrue(shown(none, R.id.HomeScreen_myJob_alert));
		assertEquals("Post your first job by clicking on create job icon on top right corner.",
				text(none, R.id.HomeScreen_myJob_alert));

		postJob(user, "Barista", 1, "");
		Activity mine = myJobsTab();
		SwipeListView list = (SwipeListView) mine.findViewById(R.id.HomeScreen_myJob_listView);
		assertEquals(1, list.getCount());
		assertEquals(false, shown(mine, R.id.HomeScreen_myJob_alert));
	}

	@Test
	public void swipingARowAndConfirmingDeleteRemovesIt() {
		Robolectric.buildActivity(MainActivity.class).setup();
		int user = login("ann@mail.com");
		postJob(user, "Barista", 1, "");
		postJob(user, "Cook", 2, "");
		Activity mine = myJobsTab();
		SwipeListView list = (SwipeListView) mine.findViewById(R.id.HomeScreen_myJob_listView);
		View first = list.getChildAt(0);
		// Drags from 20 px inside the right edge to x 20 at the first row's mid-height; this
		// right-to-left swipe scrolls the row by mRightViewWidth.
		swipe(list, list.getWidth() - 20, 20, first.getHeight() / 2);
		assertEquals(SwipeListView.mRightViewWidth, first.getScrollX());

		// A tap 10 px from the right edge lands in the revealed area, which asks to confirm the
		// delete.
		touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 10, first.getHeight() / 2);
		touch(list, MotionEvent.ACTION_UP, list.getWidth() - 10, first.getHeight() / 2);
		idle();
		assertEquals(app.getString(R.string.alert_delete), alert());
		yes();
		assertEquals("Job deleted successfully.", toast());
		// Only Cook remains, which shows that the list reloaded after the delete.
		assertEquals(1, list.getCount());
		assertEquals("Cook", ((Country_JobList_Been) list.getItemAtPosition(0)).getJob_title());
	}

	@Test
	public void myJobDetailOffersEditAndDeleteAndClosesWhenAnotherUserLogsIn() {
		int user = login("ann@mail.com");
		postJob(user, "Barista", 1, "555");
		// Keeps the controller so the host can be paused and resumed later.
		ActivityController<CountryDetail_Myjob_Tab> host = Robolectric.buildActivity(CountryDetail_Myjob_Tab.class,
				new Intent(app, CountryDetail_Myjob_Tab.class).putExtra("ID", 1)).setup();
		idle();
		Activity detail = tab(host.get());
		// On the owner's detail screen, the header buttons read Edit and Delete and the
		// send-message button is hidden.
		assertEquals("Edit", text(detail, R.id.Header_Back));
		assertEquals("Delete", text(detail, R.id.Header_PostNewJob));
		assertEquals("Barista", text(detail, R.id.CountryDetail_SearchJob_jobtitel_text));
		// The email is postJob's fixed job email.
		assertEquals("boss@shop.com", text(detail, R.id.CountryDetail_SearchJob_email_text));
		assertEquals(false, shown(detail, R.id.CountryDetail_SearchJob_sendMessage));

		login("second@mail.com");
		// After the session switches to a different user, a pause and resume of the host finishes
		// the detail screen.
		host.pause().resume();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void deletingFromTheDetailRemovesTheJobAndCloses() {
		postJob(login("ann@mail.com"), "Barista", 1, "555");
		Activity detail = myJobDetail(1);
		click(detail, R.id.Header_PostNewJob);
		yes();
		assertEquals("Job deleted successfully.", toast());
		assertTrue(detail.isFinishing());
		// The service now answers job 1 with "Job not found.", which shows the delete reached it.
		assertTrue(service.handle("{\"case\":\"job_detail\",\"job_id\":1}").contains("Job not found."));
	}

	@Test
	public void editingAJobPrefillsTheFormAndSavesTheChange() throws Exception {
		// City 2 belongs to country 1, and the edit form preselects them at spinner positions 1
		// and 2.
		postJob(login("ann@mail.com"), "Barista", 2, "555");
		Activity detail = myJobDetail(1);
		click(detail, R.id.Header_Back);
		Activity edit = follow();
		assertEquals(EditCreateJob_Activity.class, edit.getClass());
		assertEquals("Barista", text(edit, R.id.MyJob_CreateJob_JobTitel));
		assertEquals("15", text(edit, R.id.MyJob_CreateJob_PAyRate));
		assertEquals("Serve coffee", text(edit, R.id.MyJob_CreateJob_JobDescription));
		assertEquals(1, ((Spinner) edit.findViewById(R.id.MyJob_CreateJob_SelcetCountry)).getSelectedItemPosition());
		assertEquals(2, ((Spinner) edit.findViewById(R.id.MyJob_CreateJob_SelcetCity)).getSelectedItemPosition());

		type(edit, R.id.MyJob_CreateJob_JobTitel, "Head Barista");
		click(edit, R.id.MyJob_CreateJob_submit);
		assertEquals("Job updated successfully.", toast());
		assertTrue(edit.isFinishing());
		// Reopening the detail reads the job from the service, so the new title shows the update
		// was saved there.
		assertEquals("Head Barista", text(myJobDetail(1), R.id.CountryDetail_SearchJob_jobtitel_text));
	}
}
