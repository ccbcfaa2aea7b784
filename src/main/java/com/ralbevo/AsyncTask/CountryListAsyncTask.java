/*
 * Fetches the country list from the server off the main thread and shows it in a list view.
 * doInBackground posts a request whose case is country_list through Utility.postRequest and maps
 * the reply into a Country_Been with Gson. onPostExecute runs back on the main thread and
 * dismisses the progress dialog. It then either refills the static
 * HomeScreen_JobSearch_Activity.countryList and binds a new adapter over it, shows the server's
 * message in an alert, or toasts a server error when nothing could be parsed.
 */
package com.ralbevo.AsyncTask;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.ralbevo.Adapter.Home_SearchJobCountry_Adapter;
import com.ralbevo.Been.Country_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Home.HomeScreen_JobSearch_Activity;
import com.ralbevo.joblistingapp.R;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Loads the countries into HomeScreen_JobSearch_Activity.countryList and the given list view.
 */
public class CountryListAsyncTask extends AsyncTask<String, Integer, Country_Been> {

	Context context;
	ProgressDialog progressDialog;
	ListView lv_listview;

	public CountryListAsyncTask(Context contex, ListView lv_listview) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		this.lv_listview = lv_listview;
	}

	@Override
	protected Country_Been doInBackground(String... params) {

		// Stays null if the request, the JSON parse or the Gson mapping throws, and onPostExecute
		// reports that as "Server error."
		Country_Been lcs = null;
		try {

			JSONObject json = new JSONObject();
			json.put("case", "country_list");

			String response = Utility.postRequest(Comman.URL, json.toString());
			JSONObject jObject = new JSONObject(response);
			lcs = new Gson().fromJson(jObject.toString(), Country_Been.class);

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
	protected void onPostExecute(Country_Been result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (result != null) {
			// The status is compared as text, so any reply other than "200" goes to the alert with
			// the server's own message.
			if (result.getStatus().equalsIgnoreCase("200")) {
				// Clearing before addAll keeps countries from an earlier load out of the shared
				// list, and the new adapter is built over that same list object.
				HomeScreen_JobSearch_Activity.countryList.clear();
				HomeScreen_JobSearch_Activity.countryList.addAll(result.getCountryList());
				lv_listview.setAdapter(new Home_SearchJobCountry_Adapter(context,
						R.layout.countrylist_row, HomeScreen_JobSearch_Activity.countryList));
			} else {
				new AlertDialog.Builder(context).setCancelable(false)
						.setTitle(context.getString(R.string.alert_titel))
						.setMessage(result.getMessage())
						.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
			}

		} else {
			Toast.makeText(context, "Server error.", Toast.LENGTH_LONG).show();
		}
	}
}
