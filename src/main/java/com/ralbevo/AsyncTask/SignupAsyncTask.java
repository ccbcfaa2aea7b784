/*
 * Registers a new user by sending the sign-up form to the server as JSON and then saving or
 * reporting the server's answer. The constructor builds a non-cancelable progress dialog, which
 * onPreExecute shows and onPostExecute dismisses. doInBackground does not pass its outcome through
 * the return value. Instead it writes status, message and user fields, which onPostExecute reads
 * after the background step has finished. The context must be an Activity, because a successful
 * sign-up finishes it.
 */
package com.ralbevo.AsyncTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import org.json.JSONObject;

public class SignupAsyncTask extends AsyncTask<String, Integer, String> {
	ProgressDialog progressDialog;
	/**
	 * All of these start empty, so if the request fails or the reply has no recognised status,
	 * status stays empty and the result is reported as a server error.
	 */
	String status = "", message = "", userId = "", userName = "",
			userLastName = "", userEmail = "";
	Context context;
	Intent intent = null;

	public SignupAsyncTask(Context contex) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);

	}

	@Override
	protected String doInBackground(String... params) {
		try {
			// Parameters are positional: first name, last name, email, password. The first three
			// are kept so that they survive even when the server returns no user details.
			userName = params[0];
			userLastName = params[1];
			userEmail = params[2];
			JSONObject json = new JSONObject();
			json.put("case", "signup");
			json.put("first_name", params[0]);
			json.put("last_name", params[1]);
			json.put("email", params[2]);
			json.put("password", params[3]);
			
			String response = Utility
					.postRequest(Comman.URL, (json.toString()));
			
			
			JSONObject jObject = new JSONObject(response);
			// Only "200" and "400" are handled. Any other status leaves the fields untouched, so
			// onPostExecute treats it like a failed request.
			if (jObject.getString("status").trim().equalsIgnoreCase("200")) {
				status = jObject.getString("status");
				message = jObject.getString("message");
				JSONObject jObject1 = jObject.getJSONObject("userDetail");
				userId = jObject1.getString("user_id");
				userName = jObject1.getString("first_name");
				userLastName = jObject1.getString("last_name");
				userEmail = jObject1.getString("email");
			} else if (jObject.getString("status").trim()
					.equalsIgnoreCase("400")) {
				status = jObject.getString("status");
				message = jObject.getString("message");
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		// Always null; onPostExecute works from the fields set above.
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (progressDialog != null && !progressDialog.isShowing())
			progressDialog.show();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();

		// Three outcomes: "200" saves the session, shows the server message and closes the calling
		// screen; "400" shows the message in a dialog and keeps the screen open; an empty status
		// shows a generic toast.
		if (!status.trim().equalsIgnoreCase("")) {
			if (status.trim().equalsIgnoreCase("200")) {
				Log.e("Ussisis ", "SUser: " + userId);
				SessionStore.save(context, Comman.preName, userId, userName,
						userLastName, userEmail);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				((Activity) context).finish();
			} else if (status.trim().equalsIgnoreCase("400")) {
				new AlertDialog.Builder(context)
						.setCancelable(false)
						.setTitle(context.getString(R.string.alert_titel))
						.setMessage(message)
						.setNeutralButton(context
								.getString(R.string.alert_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();
			}
		} else {
			Toast.makeText(context, "Server error.", Toast.LENGTH_SHORT).show();
		}

	}
}
