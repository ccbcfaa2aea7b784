/*
 * Sign-up form that checks its fields on submit and hands the trimmed first name, last name, email
 * and password to SignupAsyncTask. The checks run in a fixed order: network, first name, last
 * name, email present, email format, password present, then password equal to its confirmation.
 * The first check that fails shows its own toast or dialog and stops the rest. Back always returns
 * to the combined login and sign-up screen.
 */
package com.ralbevo.Signup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.AsyncTask.SignupAsyncTask;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.LoginSignup.LoginSigupScreen_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.joblistingapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignupScreen_Activity extends Activity implements View.OnClickListener {

	private EditText et_name, et_lastname, et_email, et_pass, et_confpass;
	private TextView tv_name, tv_lastname, tv_email, tv_pass, tv_confpass,
			tv_back, tv_titel, tv_post, tv_submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_signup_screen);
		maping();

	}

	/**
	 * Binds the form fields and header views and applies the shared typeface. It must run after
	 * setContentView, or the lookups return null.
	 */
	private void maping() {
		et_confpass = (EditText) findViewById(R.id.Signup_confpass);
		et_pass = (EditText) findViewById(R.id.Signup_pass);
		et_email = (EditText) findViewById(R.id.Signup_email);
		et_lastname = (EditText) findViewById(R.id.Signup_lastname);
		et_name = (EditText) findViewById(R.id.Signup_name);

		tv_email = (TextView) findViewById(R.id.Signup_email_text);
		tv_lastname = (TextView) findViewById(R.id.Signup_lastname_text);
		tv_name = (TextView) findViewById(R.id.Signup_name_text);
		tv_pass = (TextView) findViewById(R.id.Signup_pass_text);
		tv_confpass = (TextView) findViewById(R.id.Signup_confpass_text);

		tv_back = (TextView) findViewById(R.id.Header_Back);
		tv_titel = (TextView) findViewById(R.id.Header_Titel);
		tv_post = (TextView) findViewById(R.id.Header_PostNewJob);
		tv_submit = (TextView) findViewById(R.id.Signup_submit);

		// The header's back and post-job actions are hidden here; leaving the screen goes through
		// the system back key instead.
		tv_back.setVisibility(View.GONE);
		tv_post.setVisibility(View.GONE);
		tv_titel.setText(getString(R.string.signup_titel));
		tv_submit.setOnClickListener(this);

		tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());


		et_confpass.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_pass.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_lastname.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_name.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());

		tv_submit.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_lastname.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_name.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_pass.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_confpass.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());

	}

	@Override
	public void onBackPressed() {
		// super finishes this activity; the explicit start and finish then open the login screen
		// with the reverse slide animation.
		super.onBackPressed();
		Intent intent = new Intent(this, LoginSigupScreen_Activity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
		finish();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Signup_submit:

			if (CheckInterNetConnection.isNetworkAvailable(this)) {
				// Each check trims first, so a field holding only spaces counts as blank.
				if (!et_name.getText().toString().trim().equalsIgnoreCase("")) {
					if (!et_lastname.getText().toString().trim()
							.equalsIgnoreCase("")) {
						if (!et_email.getText().toString().trim()
								.equalsIgnoreCase("")) {
							
							if (isEmailValid(et_email.getText().toString().trim())) {
								
								if (!et_pass.getText().toString().trim()
										.equalsIgnoreCase("")) {
									// Both values are trimmed before the comparison, so a trailing
									// space in one field does not cause a mismatch. An empty
									// confirmation fails here, because the password is already
									// known to be non-empty.
									if (et_pass.getText().toString().trim()
											.equals(
													et_confpass.getText()
															.toString().trim())) {
										// Arguments are passed as first name, last name, email,
										// password. A new task is built on every click, since an
										// AsyncTask instance can run only once.
										SignupAsyncTask signup = new SignupAsyncTask(
												this);
										signup.execute(et_name.getText()
												.toString().trim(), et_lastname
												.getText().toString().trim(),
												et_email.getText().toString()
														.trim(), et_pass
														.getText().toString()
														.trim());
									} else {
										Toast.makeText(
												this,
												getString(R.string.signup_incorrectpass_alert),
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(
											this,
											getString(R.string.repassword_blank_alert),
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(this,getString(R.string.signup_invalidemail_alert),Toast.LENGTH_SHORT).show();
							}

						} else {
							Toast.makeText(this,
									getString(R.string.email_blank_alert),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this,
								getString(R.string.lastname_blank_alert),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this,
							getString(R.string.firstname_blank_alert),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// The dialog only dismisses itself; the form keeps what the user typed.
				new AlertDialog.Builder(this).setTitle("Alert!")
				.setMessage(getString(R.string.alert_netconnection))
				.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})

				.show();
			}
			break;
		default:
			break;
		}

	}
	private boolean isEmailValid(String email) {
	    boolean isValid = false;
	 
	    String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
	    CharSequence inputStr = email;
	 
	    // CASE_INSENSITIVE lets [A-Z] also accept lower-case endings such as com.
	    Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
	    Matcher matcher = pattern.matcher(inputStr);
	    // matches requires the whole string to fit the pattern, so any extra text before or after
	    // the address makes it invalid.
	    if (matcher.matches()) {
	        isValid = true;
	    }
	    return isValid;
	}
}
