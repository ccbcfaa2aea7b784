/*
 * Hosts the three-tab home screen with the settings tab selected, so that ChangePassword_Activity
 * is shown first. Each tab launches its own activity through an Intent with
 * FLAG_ACTIVITY_CLEAR_TOP. Each tab has a blank indicator, and its look comes from a drawable
 * background. The tabs are added in a fixed order: search, my jobs, settings. The child indexes
 * used for backgrounds and for setCurrentTab depend on that order.
 */
package com.ralbevo.ChangePass;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Home.HomeScreen_JobSearch_Activity;
import com.ralbevo.Home.HomeScreen_MyJobList_Activity;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class ChangePassword_Tab_Activity extends TabActivity {
	private TabHost th_tabHost;
	private TabHost.TabSpec ts_searchJob, ts_myJob, ts_setting;
	private HashMap<String, String> hashMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_change_password__tab_);
		// Publishes this activity through a shared static field on Comman, so other code can reach
		// the tab host's context.
		Comman.context = this;
		maping();
	}

	private void maping() {
		th_tabHost = getTabHost();

		// Tab for JobSearch
		ts_searchJob = th_tabHost.newTabSpec(getString(R.string.homescreen_searchjob));
		ts_searchJob.setIndicator("");
		Intent searchjobintent = new Intent(this,
				HomeScreen_JobSearch_Activity.class);
		searchjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_searchJob.setContent(searchjobintent);
		th_tabHost.addTab(ts_searchJob);

		// Index 0 is valid only because this is the first tab added; reordering the addTab calls
		// must update these indexes too.
		th_tabHost.getTabWidget().getChildAt(0)
				.setBackgroundResource(R.drawable.searchjob_tab);

		// Tab for MyJob
		ts_myJob = th_tabHost.newTabSpec(getString(R.string.homescreen_myjob));
		ts_myJob.setIndicator("");
		Intent myjobintent = new Intent(this, HomeScreen_MyJobList_Activity.class);
		myjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_myJob.setContent(myjobintent);
		th_tabHost.addTab(ts_myJob);
		th_tabHost.getTabWidget().getChildAt(1)
				.setBackgroundResource(R.drawable.myjob_tab);

		// Tab for Setting
		ts_setting = th_tabHost.newTabSpec(getString(R.string.homescreen_setting));
		ts_setting.setIndicator("");
		Intent settingintent = new Intent(this, ChangePassword_Activity.class);
		settingintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_setting.setContent(settingintent);
		th_tabHost.addTab(ts_setting);
		th_tabHost.getTabWidget().getChildAt(2)
				.setBackgroundResource(R.drawable.setting_tab);

		// Index 2 is the settings tab, so the change-password screen opens first.
		th_tabHost.setCurrentTab(2);

		// Each tab's title view gets 12sp white, normal-weight text with caps turned off. The
		// indicators are set to "", so this only affects any text set on them later.
		for (int i = 0; i < th_tabHost.getTabWidget().getChildCount(); i++) {
			TextView tv = (TextView) th_tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			tv.setTypeface(null, Typeface.NORMAL);
			tv.setTextColor(Color.parseColor("#ffffff"));
			tv.setAllCaps(false);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume so the map reflects the current session.
		hashMap = SessionStore.getUserDetails(this, Comman.preName);
	}

}
