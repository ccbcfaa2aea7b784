package com.ralbevo.AsyncTask;

import android.content.Context;

import org.json.JSONObject;

/**
 * Saves an edited job; execute(jobId, title, payRate, phone, email, description, detail,
 * countryId, cityId, userId). On 200 the edit screen closes.
 */
public class EditSaveAsyncTask extends StatusAsyncTask {

	public EditSaveAsyncTask(Context contex) {
		super(contex);
	}

	@Override
	JSONObject request(String... params) throws Exception {
		JSONObject json = new JSONObject();
		json.put("case", "edit_job");
		json.put("job_id", Integer.parseInt(params[0]));
		json.put("Job_Title", params[1]);
		json.put("Pay_Rate", Integer.parseInt(params[2]));
		json.put("Phone_number", params[3]);
		json.put("email_address", params[4]);
		json.put("Job_Description", params[5]);
		json.put("Additional_Details", params[6]);
		json.put("County_id", Integer.parseInt(params[7]));
		json.put("City_id", Integer.parseInt(params[8]));
		json.put("user_id", Integer.parseInt(params[9]));
		return json;
	}
}
