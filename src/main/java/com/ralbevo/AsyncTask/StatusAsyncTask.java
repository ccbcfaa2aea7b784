package com.ralbevo.AsyncTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralbevo.Comman.Comman;
import com.ralbevo.joblistingapp.R;

import org.json.JSONObject;

/**
 * Posts one request whose reply holds only status and message. On 200 onSuccess runs (by default
 * a Toast of the message, then the screen finishes); any other status shows the message in an
 * alert, and no status at all is a server error.
 */
abstract class StatusAsyncTask extends AsyncTask<String, Integer, String> {

	Context context;
	ProgressDialog progressDialog;
	String status = "", message = "";

	StatusAsyncTask(Context contex) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
	}

	/** Builds the request from the execute arguments. */
	abstract JSONObject request(String... params) throws Exception;

	void onSuccess() {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		((Activity) context).finish();
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			String response = Utility.postRequest(Comman.URL, request(params).toString());
			JSONObject jObject = new JSONObject(response);
			status = jObject.getString("status");
			message = jObject.getString("message");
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
		if (!status.trim().equalsIgnoreCase("")) {
			if (status.trim().equalsIgnoreCase("200")) {
				onSuccess();
			} else {
				new AlertDialog.Builder(context)
						.setCancelable(false)
						.setTitle(context.getString(R.string.alert_titel))
						.setMessage(message)
						.setNeutralButton(context.getString(R.string.alert_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
			}
		} else {
			Toast.makeText(context, "Server error.", Toast.LENGTH_SHORT).show();
		}
	}
}
