/*
 * Base for the app's Robolectric tests. Before each test it starts a WebService, points Comman.URL
 * at it and makes paused AsyncTasks run inline on the calling thread; after each test it stops the
 * service. Its helpers launch activities and drain the main looper, follow the intent the app last
 * started and reach the current child of a TabActivity. They also read views, toasts and dialogs.
 * The seeding helpers send JSON requests straight to service.handle, so tests can create users and
 * jobs without going through screens, and login also writes the session under Comman.preName.
 */
package com.ralbevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.stubs.WebService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Starts a fresh stand-in web service for each test and drives screens the way the app joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected WebService service;
	protected Context app;

	@Before
	public void startService() throws Exception {
		service = WebService.start();
		// This must be set before any activity launches, because the app's tasks read the base URL
		// from this static, and each test gets its own service URL.
		Comman.URL = service.url;
		app = RuntimeEnvironment.getApplication();
		// With tasks running inline, a click's request, reply handling and UI update all finish
		// within the click plus idle(), so the assertions right after it see the result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopService() {
		service.stop();
	}

	protected static void idle() {
		// Runs every task queued on the paused main looper, including UI updates that task
		// callbacks posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, resume and visible, and idle() then
		// flushes whatever those steps posted.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	protected <T extends Activity> T launch(Class<T> type) {
		return launch(type, new Intent(app, type));
	}

	/** The intent the app started last, or null. */
	protected Intent started() {
		// getNextStartedActivity also takes the intent off the queue, so a second call returns the
		// one before it, or null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Launches the activity the app started last, with its intent. */
	protected Activity follow() throws Exception {
		Intent intent = started();
		// Loads the started component's class by name so the same intent, with its extras, reaches
		// the new activity; it throws NullPointerException if nothing was started.
		return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	protected static Activity tab(Activity host) {
		// Works only when host is a TabActivity, and returns the activity of the selected tab.
		return ((TabActivity) host).getCurrentActivity();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog has been shown in this test.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	protected void offline() {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With a null active network, the app's connectivity checks see the device as offline.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/** Signs a user up with the service, as the signup screen would; returns the user id. */
	protected int signup(String email, String password) {
		// The JSON is built by joining strings, so email and password must not contain quotes or
		// backslashes.
		String reply = service.handle("{\"case\":\"signup\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"email\":\""
				+ email + "\",\"password\":\"" + password + "\"}");
		// Keeps only the digits after "user_id":, so a reply holding ..."user_id":3,... gives 3;
		// if the reply has no user_id, the whole reply reaches parseInt and it throws
		// NumberFormatException.
		return Integer.parseInt(reply.replaceAll(".*\"user_id\":(\\d+).*", "$1"));
	}

	/** Signs up and stores the session, as a login would. */
	protected int login(String email) {
		int id = signup(email, "secret1");
		// Stores the id, first name, last name and email where the app reads the logged-in user;
		// the password is always secret1.
		SessionStore.save(app, Comman.preName, "" + id, "Ann", "Lee", email);
		return id;
	}

	/** Posts a job for a user through the service; city 1 is New York, United States. */
	protected void postJob(int userId, String title, int cityId, String phone) {
		int countryId = cityId <= 3 ? 1 : 2;
		service.handle("{\"case\":\"create_new_job\",\"Job_Title\":\"" + title + "\",\"Pay_Rate\":15,\"Phone_number\":\""
				+ phone + "\",\"email_address\":\"boss@shop.com\",\"Job_Description\":\"Serve coffee\",\"Additional_Details\":\"\",\"County_id\":"
				+ countryId + ",\"City_id\":" + cityId + ",\"user_id\":" + userId + "}");
	}
}
