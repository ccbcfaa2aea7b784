/*
 * Logs a user in with an email and password and saves their details in the session on success.
 * doInBackground posts a "login" request from params[0] and params[1] and copies the status,
 * message and user fields of the reply into instance fields; onPostExecute reads those fields and
 * ignores its null argument. Status 200 saves the user through SessionStore, shows the message and
 * finishes the activity. Status 400 shows an alert with the message. An empty status, left by a
 * failed request or by any status other than 200 or 400, shows a toast.
 */
package com.ralbevo.AsyncTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import org.json.JSONObject;

public class LoginAsyncTask extends AsyncTask<String, Integer, String> {

	Context context;
	ProgressDialog progressDialog;
	/**
	 * An empty status marks a reply that was missing, unreadable or had an unhandled status.
	 */
	String status = "", message = "", userId = "", userEmailId = "",
			firstName = "", lastName = "";

	public LoginAsyncTask(Context contex) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			// The typed email is kept first and replaced by the server's email only on success.
			userEmailId = params[0];
			JSONObject json = new JSONObject();
			json.put("case", "login");
			json.put("email", params[0]);
			json.put("password", params[1]);

			String response = Utility.postRequest(Comman.URL, json.toString());
			JSONObject jObject = new JSONObject(response);

			// Status is trimmed before comparing, so " 200 " also counts; only 200 and 400 are
			// recorded.
			if (jObject.getString("status").trim().equalsIgnoreCase("200")) {
				status = jObject.getString("status");
				message = jObject.getString("message");
				JSONObject jObject1 = jObject.getJSONObject("userDetail");
				userId = jObject1.getString("user_id");
				firstName = jObject1.getString("first_name");
				lastName = jObject1.getString("last_name");
				userEmailId = jObject1.getString("email");

				Log.e("USet ID", "userID: " + userId);
				Log.e("Pay RAte", "userID: " + firstName);
				Log.e("USet ID", "userID: " + lastName);
				Log.e("USet ID", "userID: " + userEmailId);

			} else if (jObject.getString("status").trim()
					.equalsIgnoreCase("400")) {

				status = jObject.getString("status");
				message = jObject.getString("message");

			}

		} catch (Exception e) {
			e.getStackTrace();

		}

		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if ((progressDialog != null) && (!progressDialog.isShowing()))
			progressDialog.show();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (!status.equalsIgnoreCase("")) {
			if (status.trim().equalsIgnoreCase("200")) {

				// User details are saved under Comman.preName, the same name
				// CreateJob_Save_AsyncTask reads them from.
				SessionStore.save(context, Comman.preName, userId, firstName,
						lastName, userEmailId);
				
			
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				((Activity) context).finish();
								
			} else if (status.trim().equalsIgnoreCase("400")) {
				// Only status 400 reaches this alert; dismissing it leaves the login screen open
				// so the user can try again.
				new AlertDialog.Builder(context)
						.setCancelable(false)
						.setTitle(context.getString(R.string.alert_titel))
						.setMessage(message)
						.setNeutralButton(
								context.getString(R.string.alert_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {

										dialog.dismiss();

									}
								}).show();

			}

		} else {
			Toast.makeText(context, "Server error.", Toast.LENGTH_SHORT).show();
		}
	}
}
