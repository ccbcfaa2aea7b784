/*
 * Login screen with an email field and a password field. On Submit it checks the connection, a
 * non-empty email, the email format and a non-empty password, in that order. Then it hands the
 * trimmed email and password to LoginAsyncTask. The Sign up and Forgot password links start their
 * screen with a slide animation and finish this one, so it does not stay on the back stack.
 */
package com.ralbevo.LoginSignup;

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

import com.ralbevo.AsyncTask.LoginAsyncTask;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.ForgetPassword.ForgotPassword_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Signup.SignupScreen_Activity;
import com.ralbevo.joblistingapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login screen opened from Setting. Sign up and Forgot password replace it, and those screens
 * open it again on Back.
 */
public class LoginSigupScreen_Activity extends Activity implements View.OnClickListener {

	private EditText et_email, et_pass;
	private TextView tv_email, tv_pass, tv_back, tv_titel, tv_post, tv_submit,
			tv_signup, tv_forgot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login_sigup_screen);
		maping();
	}

	/**
	 * Binds the views, hides the shared header's back and post items, sets the title, wires the
	 * three clickable texts to onClick and gives each text view the same typeface.
	 */
	private void maping() {
		et_email = (EditText) findViewById(R.id.Login_email);
		et_pass = (EditText) findViewById(R.id.Login_pass);
		tv_email = (TextView) findViewById(R.id.Login_email_text);
		tv_pass = (TextView) findViewById(R.id.Login_pass_text);
		tv_submit = (TextView) findViewById(R.id.Login_submit);
		tv_signup = (TextView) findViewById(R.id.Login_signup);
		tv_forgot = (TextView) findViewById(R.id.Login_forgotpassword);

		tv_back = (TextView) findViewById(R.id.Header_Back);
		tv_titel = (TextView) findViewById(R.id.Header_Titel);
		tv_post = (TextView) findViewById(R.id.Header_PostNewJob);

		tv_back.setVisibility(View.GONE);
		tv_post.setVisibility(View.GONE);
		tv_titel.setText(getString(R.string.login_titel));

		tv_submit.setOnClickListener(this);
		tv_signup.setOnClickListener(this);
		tv_forgot.setOnClickListener(this);

		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_pass.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_pass.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_submit.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_signup.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_forgot.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Finishing right after startActivity replaces this screen instead of stacking the new one
		// above it.
		case R.id.Login_signup:
			startActivity(new Intent(this, SignupScreen_Activity.class));
			overridePendingTransition(R.anim.right_slide_in, R.anim.left_side_out);
			finish();
			break;
		case R.id.Login_forgotpassword:
			startActivity(new Intent(this, ForgotPassword_Activity.class));
			overridePendingTransition(R.anim.right_slide_in, R.anim.left_side_out);
			finish();
			break;
		case R.id.Login_submit:
			if (CheckInterNetConnection.isNetworkAvailable(this)) {
				// Only the first failing check is reported, and each check uses the trimmed text;
				// an email of only spaces gives email_blank_alert, not the invalid-email message.
				if (!et_email.getText().toString().trim().equalsIgnoreCase("")) {
					if (isEmailValid(et_email.getText().toString().trim())) {
						if (!et_pass.getText().toString().trim().equalsIgnoreCase("")) {
							LoginAsyncTask login = new LoginAsyncTask(this);
							// Both values are trimmed, so spaces at either end of the password are
							// not sent.
							login.execute(et_email.getText().toString().trim(),
									et_pass.getText().toString().trim());
						} else {
							Toast.makeText(this, getString(R.string.repassword_blank_alert),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this, getString(R.string.signup_invalidemail_alert),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, getString(R.string.email_blank_alert),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Offline, no request is made; the alert closes only from its Ok button.
				new AlertDialog.Builder(this).setTitle("Alert!")
						.setMessage(getString(R.string.alert_netconnection))
						.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the closing screen uses the slide-out-to-the-right
		// animation.
		overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
		finish();
	}

	private boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		CharSequence inputStr = email;

		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
}
