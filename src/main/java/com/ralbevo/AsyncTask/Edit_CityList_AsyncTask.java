/*
 * Fills a city spinner for one country and preselects a given city. The caller passes the spinner,
 * the list object to fill and the city id to select; doInBackground posts a "city_list" request
 * with the country id from params[0] and maps the reply to City_Been. On status 200, onPostExecute
 * rebuilds the list as a placeholder entry with id 0 followed by the server's cities, finds the
 * index of cityid and binds a CreateJobSelectCity_Adapter. Other statuses show a dismissable alert
 * and a null result a toast.
 */
package com.ralbevo.AsyncTask;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Spinner;
import android.widget.Toast;

import com.ralbevo.Adapter.CreateJobSelectCity_Adapter;
import com.ralbevo.Been.CityList_Been;
import com.ralbevo.Been.City_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.joblistingapp.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Edit_CityList_AsyncTask extends
		AsyncTask<String, Integer, City_Been> {

	Context context;
	ProgressDialog progressDialog;
	Spinner sp_city;
	/**
	 * The constructor replaces this initial list with the caller's, which is then filled in place,
	 * so the caller sees the same entries the spinner shows.
	 */
	private List<CityList_Been> cityList = new ArrayList<CityList_Been>();
	int cityid=0;

	public Edit_CityList_AsyncTask(Context contex, Spinner sp_city,
			List<CityList_Been> cityList,int cityid) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		this.sp_city = sp_city;
		this.cityList = cityList;
		this.cityid = cityid;
	}

	@Override
	protected City_Been doInBackground(String... params) {

		City_Been lcs = null;
		try {

			JSONObject json = new JSONObject();
			json.put("case", "city_list");
			json.put("country_id", Integer.parseInt(params[0]));

			String response = Utility.postRequest(Comman.URL, json.toString());
			JSONObject jObject = new JSONObject(response);
			lcs = new Gson().fromJson(jObject.toString(), City_Been.class);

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
	protected void onPostExecute(City_Been result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// pos stays 0, the placeholder, when cityid matches no server city, e.g. cityid 0 or an id
		// missing from the reply.
		int pos = 0;
		if (result != null) {
			if (result.getStatus().equalsIgnoreCase("200")) {
				cityList.clear();
				// The placeholder at index 0 shifts each server city one place down, e.g. the
				// server's third city sits at spinner position 3.
				cityList.add(new CityList_Been(0,
						context.getString(R.string.createjob_selectcity),
						false));
				cityList.addAll(result.getCityList());
				
				// The loop does not stop at the first hit, so if ids repeat, the last match is
				// selected.
				for (int i = 0; i < cityList.size(); i++) {

					if (cityid == cityList.get(i).getCity_id()) {
						pos = i;
					}
				}

				sp_city.setAdapter(new CreateJobSelectCity_Adapter(context,cityList));
				// The selection is set after the adapter because setSelection refers to positions
				// in that adapter.
				sp_city.setSelection(pos);
			} else {
				
				new AlertDialog.Builder(context).setCancelable(false)
						.setTitle(context.getString(R.string.alert_titel))
						.setMessage(result.getMessage())
						.setNeutralButton("Ok",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
									}
								}).show();
			}

		} else {
			Toast.makeText(context, "Server error.", Toast.LENGTH_LONG).show();
		}
	}
}
