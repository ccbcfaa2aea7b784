/*
 * Supplies rows for a list of jobs, each showing a job title in the shared OpenHelvetica typeface.
 * Tapping a row opens CountryDetail_TabActivity with that job's id under the "ID" extra. Before
 * navigating, the tap checks connectivity through CheckInterNetConnection, and when no network is
 * reported it shows a one-button alert instead. The list given to the constructor is handed to
 * ArrayAdapter and also kept in item, so getView reads the same entries the adapter counts.
 */
package com.ralbevo.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbevo.Been.Country_JobList_Been;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.CoutryDetail.CountryDetail_TabActivity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.List;

public class CountryJobList_SearchJob_Adapter extends ArrayAdapter<Country_JobList_Been> {

	/**
	 * Replaced in the constructor by the caller's list reference; every position passed to getView
	 * indexes into it.
	 */
	private List<Country_JobList_Been> item = new ArrayList<Country_JobList_Been>();

	private Context context;

	public CountryJobList_SearchJob_Adapter(Context context, int resource,
			List<Country_JobList_Been> objects) {
		super(context, resource, objects);
		this.item = objects;
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is not reused, so each row gets its
		// own listener and text.
		View view = mInflater.inflate(R.layout.job_list_row, null);

		LinearLayout ll_layout = (LinearLayout) view
				.findViewById(R.id.Job_List_Row);
		TextView tv_CountryName = (TextView) view
				.findViewById(R.id.Job_List_Row_Name);

		tv_CountryName.setText(item.get(position).getJob_title());
		tv_CountryName.setTypeface(OpenHelvetica.getInstance(context)
				.getTypeFace());

		// The whole row layout takes the tap, not just the title text, so a touch anywhere on the
		// row counts.
		ll_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (CheckInterNetConnection.isNetworkAvailable(context)) {

					Intent intent = new Intent(context,
							CountryDetail_TabActivity.class);
					// position is captured as final, and the job id is read from item when the tap
					// happens, so it reflects whatever entry sits at that index at click time.
					intent.putExtra("ID", item.get(position).getJob_id());
					context.startActivity(intent);

				} else {
					new AlertDialog.Builder(context)
							.setTitle("Alert!")
							.setMessage(
									context.getString(R.string.alert_netconnection))
							.setNeutralButton("Ok",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).show();
				}
			}
		});

		return view;
	}

}
