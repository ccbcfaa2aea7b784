/*
 * Hosts a three-tab screen (search, my job, settings) that opens on the my-job tab. It also
 * publishes, as static fields, the job id and user id that CountryDetail_MyJob_Activity reads.
 * onCreate sets both fields before maping builds the tabs, which start the tab activities.
 */
package com.ralbevo.CoutryDetail;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Home.HomeScreen_JobSearch_Activity;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.Setting.Setting_Activity;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class CountryDetail_Myjob_Tab extends TabActivity {

	private TabHost th_tabHost;
	private TabSpec ts_searchJob, ts_myJob, ts_setting;
	private Intent intent;
	/**
	 * Kept across launches and only replaced when the launching intent carries a non-zero "ID".
	 * For example, a launch with ID 42 sets 42, and a later launch without it leaves 42.
	 */
	public static int myJobID = 0;
	private HashMap<String, String> hashMap = new HashMap<String, String>();
	/**
	 * User id read from the session at creation. The my-job screen closes itself when the session
	 * later holds a different one.
	 */
	public static String user_ID = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_country_detail__tab);
		Comman.context=this;
		
		intent = getIntent();
		if (intent.getIntExtra("ID", 0) != 0) {
			myJobID = intent.getIntExtra("ID", 0);
		}
		Log.e("MY Job Id", "My Job ID: " + myJobID);
		hashMap = SessionStore.getUserDetails(CountryDetail_Myjob_Tab.this,
				Comman.preName);
		user_ID = hashMap.get("user_Id");
		maping();
	}

	private void maping() {
		th_tabHost = (TabHost) getTabHost();

		// *** Search Job **//
		ts_searchJob = th_tabHost.newTabSpec(getString(R.string.homescreen_searchjob));
		// Indicators carry empty labels, so each tab is recognised only by its background
		// drawable.
		ts_searchJob.setIndicator("");
		Intent searchjobintent = new Intent(CountryDetail_Myjob_Tab.this, HomeScreen_JobSearch_Activity.class);
		searchjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_searchJob.setContent(searchjobintent);
		th_tabHost.addTab(ts_searchJob);
		// Tab widget children follow addTab order: index 0 is search, 1 is my job and 2 is
		// settings.
		th_tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.searchjob_tab);

		// *** My Job Tab ***//
		ts_myJob = th_tabHost.newTabSpec(getString(R.string.homescreen_myjob));

		ts_myJob.setIndicator("");
		Intent myjobintent = new Intent(CountryDetail_Myjob_Tab.this,
				CountryDetail_MyJob_Activity.class);
		myjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_myJob.setContent(myjobintent);
		th_tabHost.addTab(ts_myJob);
		th_tabHost.getTabWidget().getChildAt(1)
				.setBackgroundResource(R.drawable.myjob_tab);

		// *** Setting Tab **//
		ts_setting = th_tabHost.newTabSpec(getString(R.string.homescreen_setting));
		ts_setting.setIndicator("");
		Intent settingintent = new Intent(CountryDetail_Myjob_Tab.this, Setting_Activity.class);
		settingintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_setting.setContent(settingintent);
		th_tabHost.addTab(ts_setting);
		th_tabHost.getTabWidget().getChildAt(2)
				.setBackgroundResource(R.drawable.setting_tab);

		// Opens on the my-job tab rather than the first one added.
		th_tabHost.setCurrentTab(1);

		// Styles the default title view inside each indicator: 12sp, normal weight, white, with no
		// forced capitals.
		for (int i = 0; i < th_tabHost.getTabWidget().getChildCount(); i++) {
			TextView tv = (TextView) th_tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			tv.setTypeface(null, Typeface.NORMAL);
			tv.setTextColor(Color.parseColor("#ffffff"));
			tv.setAllCaps(false);
		}

	}

}
