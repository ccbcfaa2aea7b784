package com.ralbevo.AsyncTask;

import android.content.Context;

import org.json.JSONObject;

/**
 * Deletes the job shown on the detail screen; execute(userId, jobId). On 200 the screen closes.
 */
public class DeleteMyJob_DetailAsynceTask extends StatusAsyncTask {

	public DeleteMyJob_DetailAsynceTask(Context contex) {
		super(contex);
	}

	@Override
	JSONObject request(String... params) throws Exception {
		JSONObject json = new JSONObject();
		json.put("case", "delete_job");
		json.put("user_id", Integer.parseInt(params[0]));
		json.put("job_id", Integer.parseInt(params[1]));
		return json;
	}
}
