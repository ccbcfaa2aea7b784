/*
 * Sends a change_password request with the old and new password and the numeric user id;
 * StatusAsyncTask's default onSuccess toasts the reply message and finishes the screen on 200.
 */
package com.ralbevo.AsyncTask;

import android.content.Context;

import org.json.JSONObject;

/**
 * Changes the password; execute(oldPassword, newPassword, userId). On 200 the screen closes.
 */
public class PasswordChangeAsyncTask extends StatusAsyncTask {

	public PasswordChangeAsyncTask(Context contex) {
		super(contex);
	}

	@Override
	JSONObject request(String... params) throws Exception {
		JSONObject json = new JSONObject();
		json.put("case", "change_password");
		json.put("old_password", params[0]);
		json.put("new_password", params[1]);
		json.put("user_id", Integer.parseInt(params[2]));
		return json;
	}
}
