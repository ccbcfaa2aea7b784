/*
 * Hosts the three home tabs: job search, my jobs and settings. Each tab is an activity launched by
 * an Intent with FLAG_ACTIVITY_CLEAR_TOP, an empty indicator label and its own background
 * drawable. onCreate stores this activity in the static Comman.context, which the child tabs pass
 * to BillingProcessor. onResume reloads the session user map.
 */
package com.ralbevo.Home;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.Setting.Setting_Activity;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class HomeScreen_TabActivity extends TabActivity {
    private TabHost th_tabHost;
    private TabHost.TabSpec ts_searchJob, ts_myJob, ts_setting;
    private String PUBLISH_KEY;
    private String PRODUCT_ID;
    private String SUBSCRIPTION_ID;
    public static Context context;
    private HashMap<String, String> hashMap = new HashMap<>();
    private boolean readyToPurchase = false;
    public static BillingProcessor billingPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home_screen__tab);

        PUBLISH_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        PRODUCT_ID = getString(R.string.product_purchase_id);

        // Set before maping adds the tabs, so the value is in place by the time the tabs'
        // activities run.
        Comman.context=this;

        maping();

    }

    private void maping() {
        th_tabHost = getTabHost();

        ts_searchJob = th_tabHost.newTabSpec(getString(R.string.homescreen_searchjob));
        ts_searchJob.setIndicator("");
        Intent searchjobintent = new Intent(this, HomeScreen_JobSearch_Activity.class);
        searchjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ts_searchJob.setContent(searchjobintent);
        th_tabHost.addTab(ts_searchJob);
        // getChildAt indexes follow addTab order (0 search, 1 my jobs, 2 settings), so reordering
        // the tabs means updating these indexes too.
        th_tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.searchjob_tab);


        ts_myJob = th_tabHost.newTabSpec(getString(R.string.homescreen_myjob));
        ts_myJob.setIndicator("");
        Intent myjobintent = new Intent(this, HomeScreen_MyJobList_Activity.class);
        myjobintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ts_myJob.setContent(myjobintent);
        th_tabHost.addTab(ts_myJob);
        th_tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.myjob_tab);

        ts_setting = th_tabHost.newTabSpec(getString(R.string.homescreen_setting));
        ts_setting.setIndicator("");
        Intent settingintent = new Intent(this, Setting_Activity.class);
        settingintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ts_setting.setContent(settingintent);
        th_tabHost.addTab(ts_setting);
        th_tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.setting_tab);

        // Loops over every tab added above and restyles each indicator's built-in title view:
        // 12sp, normal weight, white, and no forced upper case.
        for(int i=0;i<th_tabHost.getTabWidget().getChildCount();i++) {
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
        // Refreshes the session user map each time the tab host comes back to the foreground.
        hashMap = SessionStore.getUserDetails(this, Comman.preName);
    }
}
