/*
 * Hosts two tabs, job search and the user's job list, each backed by its own activity. The tag and
 * the visible label of each tab come from the same string resource. Before the tabs are built, the
 * logged-in user's details are read from the session store into a map.
 */
package com.ralbevo.CreateJob;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Home.HomeScreen_JobSearch_Activity;
import com.ralbevo.Home.HomeScreen_MyJobList_Activity;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class CreateJobTabScreen extends TabActivity {

    private TabHost th_tabHost;
    private TabHost.TabSpec ts_searchJob, ts_myJob,ts_setting;
    private HashMap<String, String> hashMap = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_job_tab_screen);
        // Replaces the empty map created at the field with the details saved under the
        // Comman.preName preference name.
        hashMap=SessionStore.getUserDetails(CreateJobTabScreen.this, Comman.preName);
        maping();
    }

    private void maping() {
        th_tabHost = getTabHost();

        ts_searchJob = th_tabHost.newTabSpec(getString(R.string.homescreen_searchjob));
        // Unlike the country detail tabs, the label is shown as text, not left empty.
        ts_searchJob.setIndicator(getString(R.string.homescreen_searchjob));
        Intent searchjobintent = new Intent(this, HomeScreen_JobSearch_Activity.class);
        ts_searchJob.setContent(searchjobintent);
        th_tabHost.addTab(ts_searchJob);
        // Index 0 refers to the first tab added. It must follow the addTab order, as index 1 does
        // for the second tab.
        th_tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.searchjob_tab);

        ts_myJob = th_tabHost.newTabSpec(getString(R.string.homescreen_myjob));
        ts_myJob.setIndicator(getString(R.string.homescreen_myjob));
        Intent myjobintent = new Intent(this, HomeScreen_MyJobList_Activity.class);
        ts_myJob.setContent(myjobintent);
        th_tabHost.addTab(ts_myJob);
        th_tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.myjob_tab);

    }
}
