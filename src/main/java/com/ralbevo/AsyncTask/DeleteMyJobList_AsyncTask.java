/*
 * Deletes one of the user's jobs through StatusAsyncTask. On a 200 reply it toasts the server
 * message and reloads the My jobs list into the same swipe list view, where the default would
 * finish the screen.
 */
package com.ralbevo.AsyncTask;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.SwipeListView.SwipeListView;

import org.json.JSONObject;

/**
 * Deletes a job from the My jobs list; execute(userId, jobId). On 200 the list is loaded again.
 */
public class DeleteMyJobList_AsyncTask extends StatusAsyncTask {

	SwipeListView lv_listview;
	TextView tv_alert;
	String userId;

	public DeleteMyJobList_AsyncTask(Context contex, SwipeListView lv_listview,
			TextView tv_alert) {
		super(contex);
		this.lv_listview = lv_listview;
		this.tv_alert = tv_alert;
	}

	@Override
	JSONObject request(String... params) throws Exception {
		// request runs in doInBackground before onSuccess runs on the main thread, so the user id
		// is kept here for the reload. A non-numeric id makes parseInt throw, status stays empty
		// and "Server error." is shown.
		userId = params[0];
		JSONObject json = new JSONObject();
		json.put("case", "delete_job");
		json.put("user_id", Integer.parseInt(params[0]));
		json.put("job_id", Integer.parseInt(params[1]));
		return json;
	}

	@Override
	void onSuccess() {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		new MyJobListAynceTask(context, lv_listview, tv_alert).execute(userId);
	}
}
