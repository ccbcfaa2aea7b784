/*
 * Reads the job id when created, then on Submit checks the connection, a non-empty email, the
 * email format and a non-empty message, in that order. It hands the job id, trimmed email and
 * trimmed message to SendMessageAsyncTask, which toasts the reply message and finishes the screen
 * on a 200 reply.
 */
package com.ralbevo.SendMessage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.AsyncTask.SendMessageAsyncTask;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.joblistingapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends a message to the poster of the job whose id comes in the "ID" extra.
 */
public class SendMessage_SearchJov_Activity extends Activity implements View.OnClickListener {

	private EditText et_email, et_message;
	private TextView tv_email, tv_message, tv_back, tv_titel, tv_post, tv_submit;
	private int job_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_send_message);
		// A missing "ID" extra gives 0, and that 0 is still sent as the job id.
		job_id = getIntent().getIntExtra("ID", 0);
		maping();
	}

	private void maping() {
		et_email = (EditText) findViewById(R.id.SendMessage_email);
		et_message = (EditText) findViewById(R.id.SendMessage_message);
		tv_email = (TextView) findViewById(R.id.SendMessage_email_text);
		tv_message = (TextView) findViewById(R.id.SendMessage_message_text);
		tv_submit = (TextView) findViewById(R.id.SendMessage_submit);

		tv_back = (TextView) findViewById(R.id.Header_Back);
		tv_titel = (TextView) findViewById(R.id.Header_Titel);
		tv_post = (TextView) findViewById(R.id.Header_PostNewJob);

		tv_back.setVisibility(View.GONE);
		tv_post.setVisibility(View.GONE);
		// The title is a literal string here, where the other screens read theirs from resources.
		tv_titel.setText("Send Message");

		tv_submit.setOnClickListener(this);

		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_message.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_message.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_submit.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
	}

	/**
	 * No view-id check is needed: the submit view is the only one given this listener.
	 */
	@Override
	public void onClick(View v) {
		if (CheckInterNetConnection.isNetworkAvailable(this)) {
			// Only the first failing check is reported; an email of only spaces gives
			// email_blank_alert because the text is trimmed first.
			if (!et_email.getText().toString().trim().equalsIgnoreCase("")) {
				if (isEmailValid(et_email.getText().toString().trim())) {
					if (!et_message.getText().toString().trim().equalsIgnoreCase("")) {
						SendMessageAsyncTask send = new SendMessageAsyncTask(this);
						// execute takes strings, so the int id is turned into its decimal text,
						// for example 42 becomes "42", and SendMessageAsyncTask parses it back
						// with parseInt.
						send.execute("" + job_id, et_email.getText().toString().trim(),
								et_message.getText().toString().trim());
					} else {
						Toast.makeText(this, getString(R.string.alert_message),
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
			// Offline, nothing is sent; the alert closes only from its Ok button.
			new AlertDialog.Builder(this).setTitle("Alert!")
					.setMessage(getString(R.string.alert_netconnection))
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the closing screen slides out to the right.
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
