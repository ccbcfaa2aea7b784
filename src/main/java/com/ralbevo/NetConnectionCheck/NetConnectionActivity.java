/*
 * Offline screen: shows a text and a Retry item under the shared header. Each Retry tap checks the
 * connection again. When a connection is found it opens the home tabs and finishes itself;
 * otherwise it shows an alert and stays, so the user can try again.
 */
package com.ralbevo.NetConnectionCheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.joblistingapp.R;

/**
 * Shown after the splash when there is no connection. Retry opens the home tabs once the device is
 * online again.
 */
public class NetConnectionActivity extends Activity implements View.OnClickListener {

	private TextView tv_back, tv_titel, tv_post, tv_text, tv_retry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_net_connection);
		maping();
	}

	/**
	 * Hides the header's back and post items and titles the header with the app name; Retry is the
	 * only view given a click listener.
	 */
	private void maping() {
		tv_back = (TextView) findViewById(R.id.Header_Back);
		tv_titel = (TextView) findViewById(R.id.Header_Titel);
		tv_post = (TextView) findViewById(R.id.Header_PostNewJob);
		tv_text = (TextView) findViewById(R.id.NetConnection_text);
		tv_retry = (TextView) findViewById(R.id.NetConnection_retry);

		tv_back.setVisibility(View.GONE);
		tv_post.setVisibility(View.GONE);
		tv_titel.setText(getString(R.string.app_name));

		tv_retry.setOnClickListener(this);

		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_text.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_retry.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
	}

	@Override
	public void onClick(View v) {
		// onClick does not look at the view id, because Retry is the only view registered with
		// this listener.
		if (CheckInterNetConnection.isNetworkAvailable(this)) {
			Intent intent = new Intent(this, HomeScreen_TabActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_slide_in, R.anim.left_side_out);
			// Finishing removes this screen, so Back from the home tabs does not come back to it.
			finish();
		} else {
			new AlertDialog.Builder(this)
					.setTitle("Alert!")
					.setMessage(getString(R.string.alert_netconnection))
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}
	}
}
