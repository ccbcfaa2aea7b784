/*
 * Loads the signed-in user's own job posts into a SwipeListView. doInBackground posts a
 * "my_job_list" request with the user id from params[0] and maps the reply with Gson. On status
 * 200 with a non-empty list, onPostExecute replaces HomeScreen_MyJobList_Activity.myJobList,
 * records status and message in Comman's static fields and binds a HomeScreen_MyJob_Adapter, which
 * is also passed the list view and the alert view. On other statuses it empties the list, records
 * status and message, and shows a prompt to create a first job. A null result shows a toast.
 */
package com.ralbevo.AsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.Adapter.HomeScreen_MyJob_Adapter;
import com.ralbevo.Been.MyJob_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Home.HomeScreen_MyJobList_Activity;
import com.ralbevo.SwipeListView.SwipeListView;
import com.ralbevo.joblistingapp.R;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyJobListAynceTask extends AsyncTask<String, Integer, MyJob_Been> {
	Context context;
	ProgressDialog progressDialog;
	SwipeListView lv_listview;
	TextView tv_alert;

	public MyJobListAynceTask(Context contex, SwipeListView lv_listview,
			TextView tv_alert) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		this.lv_listview = lv_listview;
		this.tv_alert = tv_alert;
	}

	@Override
	protected MyJob_Been doInBackground(String... params) {
		MyJob_Been lcs = null;
		try {

			JSONObject json = new JSONObject();
			json.put("case", "my_job_list");
			json.put("user_id", Integer.parseInt(params[0]));

			String response = Utility.postRequest(Comman.URL, json.toString());
			JSONObject jObject = new JSONObject(response);
			lcs = new Gson().fromJson(jObject.toString(), MyJob_Been.class);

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
	protected void onPostExecute(MyJob_Been result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (result != null) {
			if (result.getStatus().equalsIgnoreCase("200")) {
				// A 200 reply with a null or empty list changes nothing: the previous adapter,
				// list, alert and Comman fields stay as they were.
				if (result.getJobtitleList() != null) {
					if (result.getJobtitleList().size() != 0) {
						HomeScreen_MyJobList_Activity.myJobList.clear();
						HomeScreen_MyJobList_Activity.myJobList = result
								.getJobtitleList();
						// These static fields keep the status and message of the last reply after
						// this task ends.
						Comman.MYJOBLIST_STATUS = result.getStatus();
						Comman.MYJOBLIST_MESSAGE = result.getMessage();
						Log.e("Helooo ","My Job List: "+HomeScreen_MyJobList_Activity.myJobList.size());
						lv_listview.setAdapter(new HomeScreen_MyJob_Adapter(context,
								R.layout.job_list_row, HomeScreen_MyJobList_Activity.myJobList,lv_listview,tv_alert));

						tv_alert.setVisibility(View.GONE);
					}
				}
			} else {
				Log.e("Helooo ","My Job List: "+result.getStatus());
				Comman.MYJOBLIST_STATUS = result.getStatus();
				Comman.MYJOBLIST_MESSAGE = result.getMessage();
				// The shared list is emptied and rebound so jobs from an earlier load do not stay
				// on screen.
				HomeScreen_MyJobList_Activity.myJobList.clear();
				lv_listview.setAdapter(new HomeScreen_MyJob_Adapter(context,
						R.layout.job_list_row, HomeScreen_MyJobList_Activity.myJobList,lv_listview,tv_alert));
				tv_alert.setVisibility(View.VISIBLE);
				tv_alert.setText("Post your first job by clicking on create job icon on top right corner.");
			}

		} else {
			// A null result means the request or parse failed; the list and alert keep their
			// previous state.
			Toast.makeText(context, "Server error.", Toast.LENGTH_SHORT).show();
		}
	}
}
