/*
 * Hosts three tabs for one country, job search, my jobs and settings, each backed by its own
 * activity. On create it stores this activity in Comman.context and copies the launching intent's
 * ID and Name into static fields that the search tab reads. Each tab gets an empty indicator and a
 * drawable background. Afterwards, every tab title is restyled to 12sp, normal weight, white and
 * not all caps.
 */
package com.ralbevo.CountryListjob;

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
import com.ralbevo.Home.HomeScreen_MyJobList_Activity;
import com.ralbevo.Setting.Setting_Activity;
import com.ralbevo.joblistingapp.R;

public class CoutryListJob_TabActivity extends TabActivity 
{
	private TabHost th_tabHost;
	private TabSpec ts_searchJob,ts_myJob,ts_setting;
	public static int ID=0;
	public static String name="";
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_coutry_detail__tab);	
		Comman.context=this;
		intent=getIntent();
		// A missing or zero ID leaves the previous static ID and name in place, so a launch
		// without extras keeps the last country.
		if(intent.getIntExtra("ID", 0)!=0)
		{	
			ID=intent.getIntExtra("ID", 0);
			name=intent.getStringExtra("Name");
		}	
		Log.e("Country ID","Country ID: "+ID);
		
		maping();
	}
	private void maping() 
	{
		th_tabHost = getTabHost(); 
		
		ts_searchJob=th_tabHost.newTabSpec(getString(R.string.homescreen_titel)); 
		ts_searchJob.setIndicator(""); 
		Intent searchjobintent=new Intent(this, CoutryListJob_SearchJob_Activity.class);
		searchjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_searchJob.setContent(searchjobintent); 
		th_tabHost.addTab(ts_searchJob); 
		// getChildAt indexes follow addTab order, so each background must be set after its own tab
		// has been added.
		th_tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.searchjob_tab); 
		
		ts_myJob=th_tabHost.newTabSpec(getString(R.string.homescreen_myjob)); 
		ts_myJob.setIndicator(""); 
		Intent myjobintent=new Intent(this, HomeScreen_MyJobList_Activity.class);
		myjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_myJob.setContent(myjobintent); 
		th_tabHost.addTab(ts_myJob); 
		th_tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.myjob_tab); 
		
		ts_setting=th_tabHost.newTabSpec(getString(R.string.homescreen_setting)); 
		ts_setting.setIndicator(""); 
		Intent settingintent=new Intent(this, Setting_Activity.class);
		settingintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ts_setting.setContent(settingintent); 
		th_tabHost.addTab(ts_setting); 
		th_tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.setting_tab); 
		
		for (int i = 0; i < th_tabHost.getTabWidget().getChildCount(); i++)
		{
			TextView tv = (TextView) th_tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); 
		    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		    tv.setTypeface(null,Typeface.NORMAL);
		    tv.setTextColor(Color.parseColor("#ffffff"));
		    tv.setAllCaps(false);
		}
	}
}
