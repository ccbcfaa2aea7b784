/*
 * Loads the job list for one country into a ListView. doInBackground posts a "job_list" request
 * with the country id from params[0] and maps the reply with Gson. On status 200, onPostExecute
 * replaces the static jobList of CoutryListJob_SearchJob_Activity with the reply's list and binds
 * a new adapter over it. On any other status it empties that list and shows tv_alert with a
 * message naming CoutryListJob_TabActivity.name. A null result only shows a toast.
 */
package com.ralbevo.AsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.Adapter.CountryJobList_SearchJob_Adapter;
import com.ralbevo.Been.Country_Job_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.CountryListjob.CoutryListJob_SearchJob_Activity;
import com.ralbevo.CountryListjob.CoutryListJob_TabActivity;
import com.ralbevo.joblistingapp.R;
import com.google.gson.Gson;

import org.json.JSONObject;

public class Country_JobList_AsyncTask extends
		AsyncTask<String, Integer, Country_Job_Been> {

	Context context;
	ProgressDialog progressDialog;
	ListView lv_listview;
	TextView tv_alert;

	public Country_JobList_AsyncTask(Context contex, ListView lv_listview,
			TextView tv_alert) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		this.lv_listview = lv_listview;
		this.tv_alert = tv_alert;
	}

	@Override
	protected Country_Job_Been doInBackground(String... params) {

		Country_Job_Been lcs = null;
		try {

			JSONObject json = new JSONObject();
			json.put("case", "job_list");
			json.put("country_id", Integer.parseInt(params[0]));

			String response = Utility.postRequest(Comman.URL, json.toString());
			JSONObject jObject = new JSONObject(response);
			lcs = new Gson().fromJson(jObject.toString(),Country_Job_Been.class);
		

		} catch (Exception e) {
			e.getStackTrace();

		}

		return lcs;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if ((progressDialog != null) && (!progressDialog.isShowing()))
			progressDialog.show();
	}

	@Override
	protected void onPostExecute(Country_Job_Been result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (result != null) {
			if (result.getStatus().equalsIgnoreCase("200")) {
				// The old list object is cleared before the field is pointed at the reply's list,
				// so any other holder of the old object sees it empty.
				CoutryListJob_SearchJob_Activity.jobList.clear();
				CoutryListJob_SearchJob_Activity.jobList = result
						.getJobtitleList();
				// A new adapter is built each time rather than refreshing the old one, because the
				// static field now refers to a different list object.
				lv_listview.setAdapter(new CountryJobList_SearchJob_Adapter(
						context, R.layout.job_list_row,
						CoutryListJob_SearchJob_Activity.jobList));

				tv_alert.setVisibility(View.GONE);

			} else {

				// Emptying the shared list and rebinding leaves the ListView blank instead of
				// still showing the previous country's jobs.
				CoutryListJob_SearchJob_Activity.jobList.clear();
				lv_listview.setAdapter(new CountryJobList_SearchJob_Adapter(
						context, R.layout.job_list_row,
						CoutryListJob_SearchJob_Activity.jobList));
				tv_alert.setText("Right now there is not job post available in "
						+ CoutryListJob_TabActivity.name + ".");
				
				tv_alert.setVisibility(View.VISIBLE);
			}

		} else {
			// The list and the alert text keep their previous state when the request or parse
			// failed.
			Toast.makeText(context, "Server error.", Toast.LENGTH_LONG).show();
		}
	}
}
