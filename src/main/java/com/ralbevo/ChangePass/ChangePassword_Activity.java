/*
 * Lets a logged-in user change their password from the settings tab. onCreate inflates the layout
 * and calls maping. maping binds the views, hides the header's back and post buttons, applies the
 * shared typeface and attaches the submit handler. onResume reloads the session map, so the stored
 * user id is available by the time submit can be tapped. The handler checks the fields in order
 * and only then starts PasswordChangeAsyncTask.
 */
package com.ralbevo.ChangePass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.AsyncTask.PasswordChangeAsyncTask;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class ChangePassword_Activity extends Activity {
	private TextView tv_back, tv_titel, tv_post, tv_submit, tv_old, tv_new,
			tv_renew;
	private EditText et_new, et_old, et_renew;
	/**
	 * Replaced in each onResume with the session's stored user details; submit reads "user_Id"
	 * from it.
	 */
	private HashMap<String, String> hashMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_change_password_);

		maping();

	}

	private void maping() {
		tv_back = (TextView) findViewById(R.id.Header_Back);
		tv_titel = (TextView) findViewById(R.id.Header_Titel);
		tv_post = (TextView) findViewById(R.id.Header_PostNewJob);
		tv_submit = (TextView) findViewById(R.id.ChangePassword_submit);
		tv_old = (TextView) findViewById(R.id.ChangePassword_old_text);
		tv_new = (TextView) findViewById(R.id.ChangePassword_new_text);
		tv_renew = (TextView) findViewById(R.id.ChangePassword_renew_text);
		et_new = (EditText) findViewById(R.id.ChangePassword_new);
		et_old = (EditText) findViewById(R.id.ChangePassword_old);
		et_renew = (EditText) findViewById(R.id.ChangePassword_renew);
		tv_back.setVisibility(View.GONE);
		tv_post.setVisibility(View.GONE);
		tv_titel.setText(getString(R.string.passcodechange_titelt));
		// The same OpenHelvetica instance is fetched for each view; every label, input and button
		// on the screen gets its typeface.
		tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_renew.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_old.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_new.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_new.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_old.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_renew.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_submit.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());

		tv_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in a fixed order, and only the first failure is reported: network,
				// old password, new password, re-entered password, then match. For example, an
				// empty old field with a filled new field shows only the "enter old" message.
				if (CheckInterNetConnection
						.isNetworkAvailable(ChangePassword_Activity.this)) {
					if (!et_old.getText().toString().trim().equalsIgnoreCase("")) {
						if (!et_new.getText().toString().trim()
								.equalsIgnoreCase("")) {
							if (!et_renew.getText().toString().trim()
									.equalsIgnoreCase("")) {
								// Compared after trimming and case-sensitively. "abc " and "abc"
								// match, but "Abc" and "abc" do not, so a case-only difference is
								// reported as a mismatch.
								if (et_new.getText().toString().trim()
										.equals(et_renew.getText().toString()
												.trim())) {

									PasswordChangeAsyncTask pass = new PasswordChangeAsyncTask(
											ChangePassword_Activity.this) ;
									// Positional arguments for the task: old password, new
									// password, user id. The user id may be null if the session
									// holds no "user_Id".
									pass.execute(et_old.getText().toString()
											.trim(), et_new.getText().toString()
											.trim(), hashMap.get("user_Id"));

								} else {
									Toast.makeText(
											ChangePassword_Activity.this,
											getString(R.string.passcodechange_invalidpass_alert),
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(
										ChangePassword_Activity.this,
										getString(R.string.passcodechange_reenternew_alert2),
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(
									ChangePassword_Activity.this,
									getString(R.string.passcodechange_enternew_alert1),
									Toast.LENGTH_SHORT).show();
						}
					} else {
					
						Toast.makeText(
								ChangePassword_Activity.this,
								getString(R.string.passcodechange_enterold_alert3),
								Toast.LENGTH_SHORT).show();
					}

				} else {
					new AlertDialog.Builder(ChangePassword_Activity.this)
							.setTitle("Alert!")
							.setMessage(
									getString(R.string.alert_netconnection))
							.setNeutralButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).show();
				}

			}
		});

	}

	@Override
	public void onBackPressed() {
		// Overriding the transition right after super.onBackPressed makes this screen slide out to
		// the right.
		super.onBackPressed();
		overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
		this.finish();
	};

	@Override
	protected void onResume() {
		super.onResume();
		hashMap = SessionStore.getUserDetails(this, Comman.preName);
	}

}
