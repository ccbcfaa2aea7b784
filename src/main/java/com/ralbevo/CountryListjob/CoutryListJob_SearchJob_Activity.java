/*
 * Shows the jobs for the country chosen in the tab host and lets the user narrow them by city. On
 * create, when online, it fetches the country's jobs and its city list in two async tasks;
 * offline, it shows an alert instead. The post button opens the city picker only when
 * Comman.CITYLIST_STATUS is "200". On return, the cities checked in the shared cityList select
 * matching jobs from jobList into jobList1, and the list view shows either that subset, all jobs
 * or an empty message.
 */
package com.ralbevo.CountryListjob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.Adapter.CountryJobList_SearchJob_Adapter;
import com.ralbevo.AsyncTask.Country_JobList_AsyncTask;
import com.ralbevo.AsyncTask.SortByCityAsyncTask;
import com.ralbevo.Been.CityList_Been;
import com.ralbevo.Been.Country_JobList_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.SortByCity.SortByCity_Activity;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.List;

public class CoutryListJob_SearchJob_Activity extends Activity implements OnClickListener
{
	private TextView tv_back,tv_titel,tv_alert,tv_post;
	private ListView lv_listView;
	/**
	 * Static lists shared across classes: jobList is read as the full job set for the country,
	 * jobList1 is the city-filtered subset rebuilt on each return from the picker, and cityList
	 * holds the cities whose check flags drive that filter.
	 */
	public static List<Country_JobList_Been> jobList = new ArrayList<Country_JobList_Been>();
	public static List<Country_JobList_Been> jobList1 = new ArrayList<Country_JobList_Been>();
	public static List<CityList_Been> cityList = new ArrayList<CityList_Been>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_coutry_detail__search_job_);
		maping();	
	}
	private void maping()
	{
		tv_back=(TextView)findViewById(R.id.Header_Back);
		tv_titel=(TextView)findViewById(R.id.Header_Titel);
		tv_alert=(TextView)findViewById(R.id.CoutryDetail_SearchJob_alert);
		tv_post=(TextView)findViewById(R.id.Header_PostNewJob);
		lv_listView=(ListView)findViewById(R.id.CoutryDetail_SearchJob_Listview);
		// The title comes from the static name that the tab activity copies from its launching
		// intent.
		tv_titel.setText(CoutryListJob_TabActivity.name+" Jobs");
		tv_post.setText(getString(R.string.counrtyjoblist_post));
		tv_back.setVisibility(View.INVISIBLE);
		tv_back.setOnClickListener(this);
		tv_post.setOnClickListener(this);
		tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		if(CheckInterNetConnection.isNetworkAvailable(this))
			webServiceCalling();
		else
			new AlertDialog.Builder(this)
			.setTitle("Alert!")
			.setMessage(getString(R.string.alert_netconnection))
			.setNeutralButton("Ok", new DialogInterface.OnClickListener() 
			{
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                   dialog.dismiss();
                   // With no connection nothing is loaded, so dismissing the alert reveals the
                   // empty-country message.
                   tv_alert.setText("Right now there is not job post available in " + CoutryListJob_TabActivity.name+".");
        		   tv_alert.setVisibility(View.VISIBLE);
                }
            })
            .show();
	}
	private void webServiceCalling() 
	{
	    // Both tasks get the same country ID as a string; the job task receives the list view and
	    // the alert view, and the city task receives cityList.
	    Country_JobList_AsyncTask joblist = new Country_JobList_AsyncTask(CoutryListJob_SearchJob_Activity.this, lv_listView, tv_alert);
		joblist.execute(CoutryListJob_TabActivity.ID+"");
		SortByCityAsyncTask city = new SortByCityAsyncTask(CoutryListJob_SearchJob_Activity.this, lv_listView, cityList);
	    city.execute(CoutryListJob_TabActivity.ID+"");
	}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.Header_Back:
			onBackPressed();
			break;
			
		case R.id.Header_PostNewJob:
			if(CheckInterNetConnection.isNetworkAvailable(this))
			{	
				// Any other value, including the initial empty string, keeps the picker closed and
				// shows a toast.
				if(Comman.CITYLIST_STATUS.equalsIgnoreCase("200"))	
				{
					Intent intent = new Intent(this, SortByCity_Activity.class);
					intent.putExtra("country_ID", CoutryListJob_TabActivity.ID);
					// onActivityResult ignores both the request code and the result code, so even
					// a cancelled picker re-runs the filter.
					startActivityForResult(intent, 0);
				}	
				else
					Toast.makeText(CoutryListJob_SearchJob_Activity.this, "City list is empty.", Toast.LENGTH_SHORT).show();
			}
			else
				new AlertDialog.Builder(this)
				.setTitle("Alert!")
				.setMessage(getString(R.string.alert_netconnection))
				.setNeutralButton("Ok", new DialogInterface.OnClickListener() 
				{
		              public void onClick(DialogInterface dialog, int which) 
		              {
		                  dialog.dismiss();
		                  tv_alert.setText("Right now there is not job post available in " + CoutryListJob_TabActivity.name+".");
		        		  tv_alert.setVisibility(View.VISIBLE);
		              }
		          })
		          .show();
			break;
		default:
			break;
		}

	}
	@Override
	protected void onResume() 
	{
		super.onResume();

	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
		finish();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cleared first so that repeated returns from the picker don't stack duplicate rows.
		jobList1.clear();
		int count=0;
		// The number of checked cities decides below whether to filter at all; zero means every
		// job is shown.
		for(int i=0;i<cityList.size();i++)
		{
			if(cityList.get(i).isCheck())
				count++;
		}
		Log.e("Helooo ", "Size: " + jobList1.size());
		for(int i=0;i<cityList.size();i++)
		{
			for(int j=0;j<CoutryListJob_SearchJob_Activity.jobList.size();j++)
			{
				
				// Loops over cities, then jobs, and copies each job whose city_id equals a checked
				// city's id. For example, with cities 3 and 7 checked and jobs in cities 3, 5 and
				// 7, jobList1 gets the city-3 job and then the city-7 job, grouped by city order.
				if(cityList.get(i).isCheck()&&CoutryListJob_SearchJob_Activity.jobList.get(j).getCity_id()==cityList.get(i).getCity_id())
					jobList1.add(new Country_JobList_Been(CoutryListJob_SearchJob_Activity.jobList.get(j).getJob_id(),CoutryListJob_SearchJob_Activity.jobList.get(j).getCity_id(),CoutryListJob_SearchJob_Activity.jobList.get(j).getJob_title()));
			}	
		}
		Log.e("Helooo ", "Size: " + jobList1.size());
		if(count==0)
		{
			// With no cities checked and no jobs, only the alert is made visible; its existing
			// text and any earlier adapter stay as they are.
			if(CoutryListJob_SearchJob_Activity.jobList.size()==0)
			{
				tv_alert.setVisibility(View.VISIBLE);

			}
			else
			{	
				lv_listView.setAdapter(new CountryJobList_SearchJob_Adapter(this, R.layout.job_list_row, CoutryListJob_SearchJob_Activity.jobList));
				tv_alert.setVisibility(View.GONE);
			}
		}
		else
		{
			// Cities were checked but none matched, so the adapter is removed to clear stale rows
			// and the empty message is shown.
			if(jobList1.size()==0)
			{
				lv_listView.setAdapter(null);
				tv_alert.setText("Right now there is not job post available in " + CoutryListJob_TabActivity.name+".");
				tv_alert.setVisibility(View.VISIBLE);
			}
			else
			{	
				lv_listView.setAdapter(new CountryJobList_SearchJob_Adapter(this, R.layout.job_list_row, CoutryListJob_SearchJob_Activity.jobList1));
				tv_alert.setVisibility(View.GONE);
			}
		}
	}

}
