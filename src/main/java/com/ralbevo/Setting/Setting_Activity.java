/*
 * Settings screen with login, profile update, password change and logout rows, showing only the
 * rows that fit whether a user id is stored in the session preferences. onResume rereads the
 * session and sets row visibility each time the screen comes back, so a login finished on another
 * screen shows up here. onClick opens the login, profile or password screens with a slide
 * animation after checking the network and, for profile and password, a stored user id. Logout
 * erases the session file and hides the signed-in rows at once.
 */
package com.ralbevo.Setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.ChangePass.ChangePassword_Tab_Activity;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.LoginSignup.LoginSigupScreen_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.UpdateProfile.UpdateProfile_Tab_Activity;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class Setting_Activity extends Activity implements View.OnClickListener {

	/**
	 * Snapshot of the session, taken in onCreate and again in each onResume; the click checks read
	 * this map instead of rereading preferences.
	 */
	private HashMap<String, String> hashMap = new HashMap<String, String>();

	private TextView tv_login, tv_logout, tv_updat, tv_chnage, tv_back, tv_titel, tv_post;
	private LinearLayout ll_login, ll_logout, ll_updateprofile, ll_changepassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_);

		// This fills the map before any click can arrive; onResume reads it again right after.
		hashMap = SessionStore.getUserDetails(this, Comman.preName);

		tv_back =  (TextView) findViewById(R.id.Header_Back);
		tv_titel =  (TextView) findViewById(R.id.Header_Titel);
		tv_post =  (TextView) findViewById(R.id.Header_PostNewJob);

		tv_login = (TextView) findViewById(R.id.Setting_login);
		tv_logout = (TextView) findViewById(R.id.Setting_logout);
		tv_updat = (TextView) findViewById(R.id.Setting_updateprofile);
		tv_chnage = (TextView) findViewById(R.id.Setting_changepassword);

		ll_changepassword = (LinearLayout) findViewById(R.id.Setting_changepass_layout);
		ll_login = (LinearLayout) findViewById(R.id.Setting_login_layout);
		ll_logout = (LinearLayout) findViewById(R.id.Setting_logout_layout);
		ll_updateprofile = (LinearLayout) findViewById(R.id.Setting_updateprofile_layout);
		tv_titel.setText(getString(R.string.homescreen_setting));

		// The header's back and post-job actions are hidden on this screen; only the title is
		// shown.
		tv_back.setVisibility(View.GONE);
		tv_post.setVisibility(View.GONE);

		ll_login.setOnClickListener(this);
		ll_logout.setOnClickListener(this);
		ll_updateprofile.setOnClickListener(this);
		ll_changepassword.setOnClickListener(this);


		// The header title and the four row labels get the shared typeface; tv_post stays hidden
		// and keeps its default.
		tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_login.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_logout.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_updat.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_chnage.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Setting_login_layout:
			// Without a network, a dialog is shown instead and the user stays on this screen.
			if (CheckInterNetConnection.isNetworkAvailable(this)) {
				Intent intent = new Intent(this,
						LoginSigupScreen_Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.left_side_out);
			} else {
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

		case R.id.Setting_updateprofile_layout:
			if (CheckInterNetConnection.isNetworkAvailable(this)) {
				// A null user id means there is no session, so a toast points to the login row
				// instead of opening the screen.
				if (hashMap.get(SessionStore.USER_ID)!=null) {
					Intent intentProfile = new Intent(this,
							UpdateProfile_Tab_Activity.class);
					startActivity(intentProfile);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.left_side_out);	
				}
				else
				{
					Toast.makeText(this, "Please login from setting to access update profile.", Toast.LENGTH_SHORT).show();
				}

			} else {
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

		case R.id.Setting_changepass_layout:
			if (CheckInterNetConnection.isNetworkAvailable(this)) {
				// This uses the same session test as the profile row, so both rows behave the same
				// way when no user id is stored.
				if (hashMap.get(SessionStore.USER_ID)!=null) {
					Intent intentchangepassword = new Intent(this,
							ChangePassword_Tab_Activity.class);
					startActivity(intentchangepassword);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.left_side_out);	
				}
				else
				{
					Toast.makeText(this, "Please login from setting to access chanage password.", Toast.LENGTH_SHORT).show();
				}

			} else {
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
		case R.id.Setting_logout_layout:
			// After clearing, only the login row stays visible until onResume next reads the
			// now-empty session.
			SessionStore.clear(this, Comman.preName);
			ll_login.setVisibility(View.VISIBLE);
			ll_logout.setVisibility(View.GONE);
			Toast.makeText(this, "Logout successfully.", Toast.LENGTH_SHORT).show();
			ll_updateprofile.setVisibility(View.GONE);
			ll_changepassword.setVisibility(View.GONE);
			ll_logout.setVisibility(View.GONE);

		default:
			break;
		}

	}
	@Override
	protected void onResume() {
		super.onResume();	
		hashMap = SessionStore.getUserDetails(this, Comman.preName);
		// For example, after the login screen saves a session and returns here, USER_ID is
		// non-null, so login hides and the three signed-in rows appear. After logout, the session
		// is empty, so only login shows.
		if (hashMap.get(SessionStore.USER_ID)!=null) {
			ll_login.setVisibility(View.GONE);
			ll_updateprofile.setVisibility(View.VISIBLE);
			ll_changepassword.setVisibility(View.VISIBLE);
			ll_logout.setVisibility(View.VISIBLE);
		}
		else
		{
			ll_login.setVisibility(View.VISIBLE);
			ll_updateprofile.setVisibility(View.GONE);
			ll_changepassword.setVisibility(View.GONE);
			ll_logout.setVisibility(View.GONE);
		}

	}

}
