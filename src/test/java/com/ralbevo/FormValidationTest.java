/*
 * Validation tests for the signup, login, change-password and create-job forms: each submit toasts
 * the alert for the first field that is still empty or invalid. The shared helper alternates
 * between submitting and filling one more field. In every test the alerts list is one longer than
 * the fields list, so the last alert is checked after every listed field is filled; that step
 * covers a field the list leaves empty or a rule across fields.
 */
package com.ralbevo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.ralbevo.ChangePass.ChangePassword_Tab_Activity;
import com.ralbevo.CreateJob.CreateJob_Activity;
import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.LoginSignup.LoginSigupScreen_Activity;
import com.ralbevo.Signup.SignupScreen_Activity;
import com.ralbevo.joblistingapp.R;

import org.junit.Test;

/** Each form reports the first empty or wrong field, in the order the fields stand. */
public class FormValidationTest extends AppTestBase {

	/** Fills field[i] with value[i] one at a time and checks the toast each submit then shows. */
	private void expectInOrder(Activity form, int submit, int[] fields, String[] values, int[] alerts) {
		// Step i submits with fields 0 to i-1 filled and then fills field i. For example, signup
		// step 3 has the name, the last name and "ann@mail" filled, which gives the invalid-email
		// alert.
		for (int i = 0; i < alerts.length; i++) {
			click(form, submit);
			// The "step i" message shows which step failed.
			assertEquals("step " + i, app.getString(alerts[i]), toast());
			// The last step has no field left to fill, so typing stops once i reaches
			// fields.length.
			if (i < fields.length)
				type(form, fields[i], values[i]);
		}
	}

	@Test
	public void signupChecksNamesEmailThenPasswords() {
		Activity signup = launch(SignupScreen_Activity.class);
		// The email field appears twice: first "ann@mail", to get the invalid-email alert, then a
		// valid address.
		expectInOrder(signup, R.id.Signup_submit,
				new int[] { R.id.Signup_name, R.id.Signup_lastname, R.id.Signup_email, R.id.Signup_email, R.id.Signup_pass },
				new String[] { "Ann", "Lee", "ann@mail", "ann@mail.com", "secret1" },
				new int[] { R.string.firstname_blank_alert, R.string.lastname_blank_alert, R.string.email_blank_alert,
						R.string.signup_invalidemail_alert, R.string.repassword_blank_alert, R.string.signup_incorrectpass_alert });
	}

	@Test
	public void loginChecksEmailThenPassword() {
		Activity login = launch(LoginSigupScreen_Activity.class);
		expectInOrder(login, R.id.Login_submit,
				new int[] { R.id.Login_email, R.id.Login_email },
				new String[] { "ann@", "ann@mail.com" },
				new int[] { R.string.email_blank_alert, R.string.signup_invalidemail_alert, R.string.repassword_blank_alert });
	}

	@Test
	public void changePasswordChecksOldNewRepeatThenMatch() {
		// Change password runs inside a tab host, and the form is its current tab.
		Activity change = tab(launch(ChangePassword_Tab_Activity.class));
		expectInOrder(change, R.id.ChangePassword_submit,
				new int[] { R.id.ChangePassword_old, R.id.ChangePassword_new, R.id.ChangePassword_renew },
				new String[] { "old", "new1", "new2" },
				new int[] { R.string.passcodechange_enterold_alert3, R.string.passcodechange_enternew_alert1,
						R.string.passcodechange_reenternew_alert2, R.string.passcodechange_invalidpass_alert });
	}

	@Test
	public void createJobChecksCountryCityThenTheFields() throws Exception {
		// Posting needs a logged-in session; with one, the header button starts
		// CreateJob_Activity.
		login("ann@mail.com");
		click(tab(launch(HomeScreen_TabActivity.class)), R.id.Header_PostNewJob);
		Activity create = follow();
		assertEquals(CreateJob_Activity.class, create.getClass());
		click(create, R.id.MyJob_CreateJob_submit);
		assertEquals(app.getString(R.string.alert_coutry), toast());
		((Spinner) create.findViewById(R.id.MyJob_CreateJob_SelcetCountry)).setSelection(1);
		// Position 0 counts as no country chosen; after choosing 1, idle runs the posted selection
		// callback before the next submit checks the city.
		idle();
		click(create, R.id.MyJob_CreateJob_submit);
		assertEquals(app.getString(R.string.alert_city), toast());
		((Spinner) create.findViewById(R.id.MyJob_CreateJob_SelcetCity)).setSelection(1);
		idle();
		// The job title, pay rate and email are filled in turn; the description is left empty, so
		// the last step expects its alert.
		expectInOrder(create, R.id.MyJob_CreateJob_submit,
				new int[] { R.id.MyJob_CreateJob_JobTitel, R.id.MyJob_CreateJob_PAyRate, R.id.MyJob_CreateJob_Email },
				new String[] { "Cook", "10", "ann@mail.com" },
				new int[] { R.string.alert_jobtitel, R.string.alert_payrate, R.string.email_blank_alert,
						R.string.alert_jobdescription });
	}
}
