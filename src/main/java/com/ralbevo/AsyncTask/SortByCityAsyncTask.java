/*
 * Fetches the cities for a country and loads them into a list owned by the caller. The country id
 * is posted as JSON, and Gson maps the reply onto City_Been. The progress dialog is shown before
 * the work and dismissed after it. On a "200" reply the caller's list is replaced in place, and
 * the reply's status and message are copied into shared static fields on Comman.
 */
package com.ralbevo.AsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.ralbevo.Been.CityList_Been;
import com.ralbevo.Been.City_Been;
import com.ralbevo.Comman.Comman;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SortByCityAsyncTask extends AsyncTask<String, Integer, City_Been> {
	ProgressDialog progressDialog;
	Context context;
	ListView lv_city;
	/**
	 * Replaced by the constructor with the caller's list, so clearing and refilling it below
	 * changes the caller's data directly.
	 */
	private List<CityList_Been> cityList = new ArrayList<CityList_Been>();

	public SortByCityAsyncTask(Context contex, ListView lv_city,
			List<CityList_Been> cityList) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		this.lv_city = lv_city;
		this.cityList = cityList;
	}

	@Override
	protected City_Been doInBackground(String... params) {
		City_Been lcs = null;
		try {
			JSONObject json = new JSONObject();
			json.put("case", "city_list");
			// params[0] must be a decimal integer string. Anything else throws, is caught, and
			// produces a null result, which makes onPostExecute do nothing.
			json.put("country_id", Integer.parseInt(params[0]));
			

			String response = Utility
					.postRequest(Comman.URL, (json.toString()));
			JSONObject jObject = new JSONObject(response);

			 lcs = new Gson().fromJson(jObject.toString(),
					City_Been.class);

		} catch (Exception e) {
			e.getStackTrace();
		}

		return lcs;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (progressDialog != null && !progressDialog.isShowing())
			progressDialog.show();
	}

	@Override
	protected void onPostExecute(City_Been result) {
		super.onPostExecute(result);
		progressDialog.dismiss();

		if (result != null) {
			
			if (result.getStatus().equalsIgnoreCase("200")) {
				// Clear before addAll so that repeated lookups replace the previous country's
				// cities instead of appending to them.
				cityList.clear();
				
				cityList.addAll(result.getCityList());

				Comman.CITYLIST_MESSAGE = result.getMessage();
				Comman.CITYLIST_STATUS = result.getStatus();

			} else {
				
				// On a non-200 reply the list keeps its old contents; only the shared status and
				// message change.
				Comman.CITYLIST_MESSAGE = result.getMessage();
				Comman.CITYLIST_STATUS = result.getStatus();
			}
		}

	}

}
