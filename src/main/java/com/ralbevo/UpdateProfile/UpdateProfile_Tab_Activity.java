/*
 * Hosts three tabs, job search, my jobs and the profile editor, each backed by its own activity
 * started with FLAG_ACTIVITY_CLEAR_TOP, and opens on the profile tab. onCreate stores this
 * activity in Comman.context before maping builds the tabs. Each tab gets an empty indicator and a
 * background drawable, and a final loop restyles every tab title. onResume reloads the user
 * details map from SessionStore on each return.
 */
package com.ralbevo.UpdateProfile;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Home.HomeScreen_JobSearch_Activity;
import com.ralbevo.Home.HomeScreen_MyJobList_Activity;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class UpdateProfile_Tab_Activity extends TabActivity 
{

	private TabHost th_tabHost;
	private TabSpec ts_searchJob,ts_myJob,ts_setting;
	private HashMap<String, String> hashMap=new HashMap<String, String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_update_profile__tab_);
		// Static assignment, so Comman.context keeps pointing at this activity until something
		// else assigns it.
		Comman.context=UpdateProfile_Tab_Activity.this;
		
		maping();
	}
	
	private void maping() 
	{
		th_tabHost=getTabHost();
		
		ts_searchJob=th_tabHost.newTabSpec(getString(R.string.homescreen_searchjob));
		ts_searchJob.setIndicator("");
		Intent searchjobintent=new Intent(UpdateProfile_Tab_Activity.this,HomeScreen_JobSearch_Activity.class);
		searchjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_searchJob.setContent(searchjobintent);
		th_tabHost.addTab(ts_searchJob);
		// getChildAt indexes follow addTab order, so the index here must match the position at
		// which this tab was added: 0 search, 1 my jobs, 2 settings.
		th_tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.searchjob_tab);
		
		ts_myJob=th_tabHost.newTabSpec(getString(R.string.homescreen_myjob));
		ts_myJob.setIndicator("");
		Intent myjobintent=new Intent(UpdateProfile_Tab_Activity.this,HomeScreen_MyJobList_Activity.class);
		myjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_myJob.setContent(myjobintent);
		th_tabHost.addTab(ts_myJob);
		th_tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.myjob_tab);
				
		ts_setting=th_tabHost.newTabSpec(getString(R.string.homescreen_setting));
		ts_setting.setIndicator("");
		Intent settingintent=new Intent(UpdateProfile_Tab_Activity.this,UpdateProfile_Activity.class);
		settingintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_setting.setContent(settingintent);
		th_tabHost.addTab(ts_setting);
		th_tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.setting_tab);
		
		
		// Index 2 is the third tab added, the one hosting UpdateProfile_Activity, so the profile
		// editor is shown first.
		th_tabHost.setCurrentTab(2);
		
		// Runs after all three addTab calls, so every tab title is set to 12sp, normal weight,
		// white and not capitalised.
		for (int i = 0; i < th_tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) th_tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tv.setTypeface(null, Typeface.NORMAL);
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setAllCaps(false);
        }
	}
	@Override
	protected void onResume() {
		
		super.onResume();
		
		hashMap = SessionStore.getUserDetails(UpdateProfile_Tab_Activity.this,Comman.preName);
	}
}
