/*
 * Tests the account flows by driving the app's own screens against the test service from
 * AppTestBase. Each test types into fields and clicks submit. It then checks the alert or toast
 * text, whether the screen finishes and what SessionStore holds. A few checks call the service
 * directly to see which password it accepts.
 */
package com.ralbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TabHost;

import com.ralbevo.ChangePass.ChangePassword_Tab_Activity;
import com.ralbevo.Comman.Comman;
import com.ralbevo.ForgetPassword.ForgotPassword_Activity;
import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.LoginSignup.LoginSigupScreen_Activity;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.Signup.SignupScreen_Activity;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

import org.junit.Test;

public class AccountTest extends AppTestBase {

	/**
	 * Reads the saved session the screens write under Comman.preName.
	 */
	private HashMap<String, String> session() {
		return SessionStore.getUserDetails(app, Comman.preName);
	}

	/**
	 * Sends a login request straight to the service, bypassing the screens, and counts it as
	 * accepted when the reply text contains "200" in quotes.
	 */
	private boolean serviceLogin(String email, String password) {
		return service.handle("{\"case\":\"login\",\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")
				.contains("\"200\"");
	}

	/**
	 * Launches the home tabs, switches to tab index 2 and returns the activity shown in that tab,
	 * which the tests use as the Setting screen.
	 */
	private Activity settingTab() {
		Activity home = launch(HomeScreen_TabActivity.class);
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		return tab(home);
	}

	@Test
	public void signUpSavesTheSessionAndARegisteredEmailIsRefused() {
		Activity signup = launch(SignupScreen_Activity.class);
		type(signup, R.id.Signup_name, "Ann");
		type(signup, R.id.Signup_lastname, "Lee");
		type(signup, R.id.Signup_email, "ann@mail.com");
		type(signup, R.id.Signup_pass, "secret1");
		type(signup, R.id.Signup_confpass, "secret1");
		click(signup, R.id.Signup_submit);
		assertTrue(signup.isFinishing());
		assertEquals("ann@mail.com", session().get(SessionStore.EMAIL_ID));
		assertEquals("1", session().get(SessionStore.USER_ID));

		Activity again = launch(SignupScreen_Activity.class);
		type(again, R.id.Signup_name, "Ann");
		type(again, R.id.Signup_lastname, "Lee");
		type(again, R.id.Signup_email, "ANN@mail.com");
		type(again, R.id.Signup_pass, "other");
		type(again, R.id.Signup_confpass, "other");
		click(again, R.id.Signup_submit);
		assertEquals("This email is already registered.", alert());
		assertEquals(false, again.isFinishing());
	}

	/**
	 * A wrong password alerts and leaves no user id in the session. A second submit on the same
	 * screen with the right password finishes it and stores the first name given at sign-up.
	 */
	@Test
	public void loginFromSettingSavesTheSessionAndAWrongPasswordAlerts() throws Exception {
		signup("ann@mail.com", "secret1");
		Activity setting = settingTab();
		click(setting, R.id.Setting_login_layout);
		Activity login = follow();
		assertEquals(LoginSigupScreen_Activity.class, login.getClass());

		type(login, R.id.Login_email, "ann@mail.com");
		type(login, R.id.Login_pass, "wrong");
		click(login, R.id.Login_submit);
		assertEquals("Invalid email or password.", alert());
		assertNull(session().get(SessionStore.USER_ID));

		type(login, R.id.Login_pass, "secret1");
		click(login, R.id.Login_submit);
		assertTrue(login.isFinishing());
		assertEquals("Ann", session().get(SessionStore.USER_FIRSTNAME));
	}

	/**
	 * The Sign up link finishes the login screen. Back from sign-up starts the login screen again,
	 * and its Forgot password link opens the forgot password screen.
	 */
	@Test
	public void loginLinksReplaceTheLoginScreen() throws Exception {
		Activity login = launch(LoginSigupScreen_Activity.class);
		click(login, R.id.Login_signup);
		assertTrue(login.isFinishing());
		Activity signup = follow();
		assertEquals(SignupScreen_Activity.class, signup.getClass());

		signup.onBackPressed();
		Activity back = follow();
		click(back, R.id.Login_forgotpassword);
		assertEquals(ForgotPassword_Activity.class, follow().getClass());
	}

	/**
	 * The new password is taken as the text after the last space of the first mail in the service
	 * outbox. After the reset it logs in and the old one no longer does.
	 */
	@Test
	public void forgotPasswordMailsANewPasswordAndReturnsToLogin() {
		signup("ann@mail.com", "secret1");
		Activity forgot = launch(ForgotPassword_Activity.class);
		type(forgot, R.id.ForgotPassword_email, "ann@mail.com");
		click(forgot, R.id.ForgotPassword_submit);

		assertEquals("A new password has been sent to your email.", toast());
		assertTrue(forgot.isFinishing());
		assertEquals(LoginSigupScreen_Activity.class.getName(), started().getComponent().getClassName());
		String mail = service.outbox.get(0);
		assertTrue(serviceLogin("ann@mail.com", mail.substring(mail.lastIndexOf(' ') + 1)));
		assertEquals(false, serviceLogin("ann@mail.com", "secret1"));
	}

	/**
	 * Logged in, Setting shows logout and hides login; clicking logout clears the user id, shows
	 * login again and hides change password.
	 */
	@Test
	public void logoutFromSettingClearsTheSession() {
		login("ann@mail.com");
		Activity setting = settingTab();
		assertTrue(shown(setting, R.id.Setting_logout_layout));
		assertEquals(false, shown(setting, R.id.Setting_login_layout));

		click(setting, R.id.Setting_logout_layout);
		assertNull(session().get(SessionStore.USER_ID));
		assertTrue(shown(setting, R.id.Setting_login_layout));
		assertEquals(false, shown(setting, R.id.Setting_changepass_layout));
	}

	/**
	 * The update screen starts with the session's first name. After submit the session holds the
	 * new names and still holds the original email.
	 */
	@Test
	public void updateProfileSavesTheNewNames() throws Exception {
		login("ann@mail.com");
		click(settingTab(), R.id.Setting_updateprofile_layout);
		Activity update = tab(follow());
		assertEquals("Ann", text(update, R.id.UpdateProfile_enterfistName));

		type(update, R.id.UpdateProfile_enterfistName, "Anna");
		type(update, R.id.UpdateProfile_enterlastName, "Berg");
		click(update, R.id.UpdateProfile_submit);
		assertEquals("Profile updated successfully.", toast());
		assertEquals("Anna", session().get(SessionStore.USER_FIRSTNAME));
		assertEquals("Berg", session().get(SessionStore.USER_LASTNAME));
		assertEquals("ann@mail.com", session().get(SessionStore.EMAIL_ID));
	}

	/**
	 * A wrong old password alerts. Submitting again with the right old one succeeds, and the
	 * service then accepts the new password for login.
	 */
	@Test
	public void changePasswordNeedsTheOldOne() {
		login("ann@mail.com");
		Activity change = tab(launch(ChangePassword_Tab_Activity.class));
		type(change, R.id.ChangePassword_old, "wrong");
		type(change, R.id.ChangePassword_new, "newpass");
		type(change, R.id.ChangePassword_renew, "newpass");
		click(change, R.id.ChangePassword_submit);
		assertEquals("Old password is incorrect.", alert());

		type(change, R.id.ChangePassword_old, "secret1");
		click(change, R.id.ChangePassword_submit);
		assertEquals("Password changed successfully.", toast());
		assertTrue(serviceLogin("ann@mail.com", "newpass"));
	}
}
