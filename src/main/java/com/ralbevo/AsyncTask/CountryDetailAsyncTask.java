/*
 * Fetches one job's details by id in the background and fills a detail screen's views with them.
 * The constructor keeps the views and builds a non-cancelable progress dialog; onPreExecute shows
 * it and onPostExecute dismisses it. doInBackground sends a "job_detail" request built from
 * params[0] and maps the JSON reply with Gson. On status 200, onPostExecute fills the text views,
 * copies the city id, email and country id into static fields of CountryDetail_MyJob_Activity, and
 * hides the phone and additional-detail rows when those values are blank. Any other status shows
 * an alert whose button finishes the activity, and a null result shows a toast.
 */
package com.ralbevo.AsyncTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.Been.JobDetail_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.CoutryDetail.CountryDetail_MyJob_Activity;
import com.ralbevo.joblistingapp.R;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CountryDetailAsyncTask extends AsyncTask<String, Integer, JobDetail_Been> {

	Context context;
	ProgressDialog progressDialog;
	TextView tv_jobtitel, tv_description, tv_payrate, tv_phoneno,
	tv_additionaldetail, tv_coutry, tv_city,tv_email;
	private LinearLayout ll_phoneno, ll_additionalDetail;


	/**
	 * contex is used to build both dialogs, and on a non-200 reply it is cast to Activity, so a
	 * context that is not an Activity fails only on that path.
	 */
	public CountryDetailAsyncTask(Context contex, TextView tv_jobtitel,
			TextView tv_description, TextView tv_payrate, TextView tv_phoneno,
			TextView tv_additionaldetail, TextView tv_coutry, TextView tv_city,
			LinearLayout ll_phoneno, LinearLayout ll_additionalDetail,TextView tv_email) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		this.tv_jobtitel = tv_jobtitel;
		this.tv_description = tv_description;
		this.tv_payrate = tv_payrate;
		this.tv_phoneno = tv_phoneno;
		this.tv_email = tv_email;
		this.tv_additionaldetail = tv_additionaldetail;
		this.tv_coutry = tv_coutry;
		this.tv_city = tv_city;
		this.ll_phoneno = ll_phoneno;
		this.ll_additionalDetail = ll_additionalDetail;

	}

	@Override
	protected JobDetail_Been doInBackground(String... params) {

		JobDetail_Been lcs = null;
		try {

			JSONObject json = new JSONObject();
			json.put("case", "job_detail");
			// params[0] must be a numeric string: a value such as "12a" makes parseInt throw, the
			// catch leaves lcs null, and the user sees the server-error toast.
			json.put("job_id", Integer.parseInt(params[0]));

			String response = Utility.postRequest(Comman.URL, json.toString());
			JSONObject jObject = new JSONObject(response);
			// The reply is first parsed as a JSONObject, so a body that is not JSON throws here
			// and yields null before Gson runs.
			lcs = new Gson().fromJson(jObject.toString(),JobDetail_Been.class);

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
	protected void onPostExecute(JobDetail_Been result) {
		super.onPostExecute(result);
		// The dialog is dismissed before any branch, so it closes on every outcome.
		progressDialog.dismiss();
		if (result != null) {
			// Only the status "200", ignoring case, counts as success; any other value is handled
			// as a refusal whose message is shown.
			if (result.getStatus().equalsIgnoreCase("200")) {
				// A 200 reply without a job detail leaves the views as they were.
				if (result.getJobDetail() != null) {

					tv_jobtitel.setText(result.getJobDetail().getJob_Title()
							.trim());
					tv_description.setText(result.getJobDetail()
							.getJob_Description().trim());
					// The pay rate is not trimmed and only gets a prefix, e.g. 15 is shown as "$
					// 15".
					tv_payrate.setText("$ " + result.getJobDetail().getPay_Rate());
					tv_phoneno.setText(result.getJobDetail().getPhone_number()
							.trim());
					tv_additionaldetail.setText(result.getJobDetail()
							.getAdditional_Details().trim());

					tv_coutry.setText(result.getJobDetail().getCounty_name()
							.trim());
					tv_city.setText(result.getJobDetail().getCity_name().trim());
					tv_email.setText(result.getJobDetail().getEmail().trim());

					// Concatenating with "" turns each id into a string, e.g. city id 7 becomes
					// "7"; being static, these fields keep the last job loaded after this task
					// ends.
					CountryDetail_MyJob_Activity.st_cityId = ""
							+ result.getJobDetail().getCity_id();
					CountryDetail_MyJob_Activity.st_Email = ""
							+ result.getJobDetail().getEmail();
					CountryDetail_MyJob_Activity.st_countryId = ""
							+ result.getJobDetail().getCounty_id();

					// The value is trimmed before the empty check, so a phone number made only of
					// spaces hides the row as well.
					if (result.getJobDetail().getPhone_number().trim()
							.equalsIgnoreCase("")) {
						ll_phoneno.setVisibility(View.GONE);
					} else {
						ll_phoneno.setVisibility(View.VISIBLE);
					}

					if (result.getJobDetail().getAdditional_Details().trim()
							.equalsIgnoreCase("")) {
						ll_additionalDetail.setVisibility(View.GONE);
					} else {
						ll_additionalDetail.setVisibility(View.VISIBLE);
					}
				}

			} else {
				// The alert cannot be cancelled, so its Ok button is the only way out, and it
				// finishes the activity because there is no job to show.
				new AlertDialog.Builder(context)
						.setCancelable(false)
						.setTitle(context.getString(R.string.alert_titel))
						.setMessage(result.getMessage())
						.setNeutralButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
										((Activity) context).finish();
									}
								}).show();
			}

		} else {
			// A null result means the request, the JSON parse, Gson or parseInt failed, and the
			// views keep their old contents.
			Toast.makeText(context, "Server error.", Toast.LENGTH_LONG).show();
		}
	}

}
