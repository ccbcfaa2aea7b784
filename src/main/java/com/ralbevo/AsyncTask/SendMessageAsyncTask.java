package com.ralbevo.AsyncTask;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends a message to a job's poster; execute(jobId, email, message). On 200 the screen closes.
 */
public class SendMessageAsyncTask extends StatusAsyncTask {

	public SendMessageAsyncTask(Context contex) {
		super(contex);
	}

	@Override
	JSONObject request(String... params) throws Exception {
		JSONObject json = new JSONObject();
		json.put("case", "send_message");
		json.put("job_id", Integer.parseInt(params[0]));
		json.put("email", params[1]);
		json.put("message", params[2]);
		return json;
	}
}
