package com.ralbevo.AsyncTask;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Asks for a new password to be mailed; execute(email). On 200 it returns to the login screen the
 * way Back does.
 */
public class ForGotPasswordAsyncTask extends StatusAsyncTask {

	public ForGotPasswordAsyncTask(Context contex) {
		super(contex);
	}

	@Override
	JSONObject request(String... params) throws Exception {
		JSONObject json = new JSONObject();
		json.put("case", "forgot_password");
		json.put("email", params[0]);
		return json;
	}

	@Override
	void onSuccess() {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		((Activity) context).onBackPressed();
	}
}
