/*
 * Checks the failure paths. With the service stopped, the home load, a profile update and a login
 * each toast "Server error." and the stored session stays as it was. With no active network, login
 * shows the connection alert dialog and no toast appears.
 */
package com.ralbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.LoginSignup.LoginSigupScreen_Activity;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.UpdateProfile.UpdateProfile_Tab_Activity;
import com.ralbevo.joblistingapp.R;

import org.junit.Test;

/** With the web service down, every kind of task says "Server error." and changes nothing. */
public class ServerErrorTest extends AppTestBase {

	@Test
	public void tasksReportAServerErrorWhenTheServiceIsDown() {
		// The login happens before the service stops, so the update screen has a user whose stored
		// first name is Ann.
		login("ann@mail.com");
		service.stop();

		launch(HomeScreen_TabActivity.class);
		assertEquals("Server error.", toast());

		Activity update = tab(launch(UpdateProfile_Tab_Activity.class));
		type(update, R.id.UpdateProfile_enterfistName, "Anna");
		click(update, R.id.UpdateProfile_submit);
		assertEquals("Server error.", toast());
		assertEquals(false, update.isFinishing());
		// The failed update must not write "Anna" into the session.
		assertEquals("Ann", SessionStore.getUserDetails(app, Comman.preName).get(SessionStore.USER_FIRSTNAME));

		// Cleared so that a successful login would show up as a stored user id.
		SessionStore.clear(app, Comman.preName);
		Activity login = launch(LoginSigupScreen_Activity.class);
		type(login, R.id.Login_email, "ann@mail.com");
		type(login, R.id.Login_pass, "secret1");
		click(login, R.id.Login_submit);
		assertEquals("Server error.", toast());
		assertNull(SessionStore.getUserDetails(app, Comman.preName).get(SessionStore.USER_ID));
	}

	@Test
	public void screensAlertInsteadOfPostingWhenOffline() {
		offline();
		Activity login = launch(LoginSigupScreen_Activity.class);
		type(login, R.id.Login_email, "ann@mail.com");
		type(login, R.id.Login_pass, "secret1");
		click(login, R.id.Login_submit);
		assertEquals(app.getString(R.string.alert_netconnection), alert());
		assertNull(toast());
	}
}
