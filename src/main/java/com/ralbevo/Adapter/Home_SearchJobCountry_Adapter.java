/*
 * Lists countries by name. Tapping a name opens CoutryListJob_TabActivity with the country's id
 * under "ID" and its name under "Name". The tap is gated on CheckInterNetConnection, and when no
 * network is reported a one-button alert is shown instead of navigating. The constructor's list is
 * shared with ArrayAdapter and kept in item for lookups by position.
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
import android.widget.TextView;

import com.ralbevo.Been.CountryList_Been;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.CountryListjob.CoutryListJob_TabActivity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.List;

public class Home_SearchJobCountry_Adapter extends
		ArrayAdapter<CountryList_Been> {

	private List<CountryList_Been> item = new ArrayList<CountryList_Been>();
	private Context context;

	public Home_SearchJobCountry_Adapter(Context context, int resource,
			List<CountryList_Been> objects) {
		super(context, resource, objects);
		this.item = objects;
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row and ignores convertView, so the listener set below always
		// belongs to this position.
		View view = mInflater.inflate(R.layout.countrylist_row, null);

		TextView tv_CountryName = (TextView) view
				.findViewById(R.id.CountryList_Row_Name);

		tv_CountryName.setText(item.get(position).getCountry_name());
		tv_CountryName.setTypeface(OpenHelvetica.getInstance(context)
				.getTypeFace());

		// Only the name TextView gets the listener, so a tap reaches navigation only when it lands
		// on that view.
		tv_CountryName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (CheckInterNetConnection.isNetworkAvailable(context)) {
		
					Intent intent = new Intent(context,
							CoutryListJob_TabActivity.class);
					intent.putExtra("ID", item.get(position).getCountry_id());
					// Both extras are read from item at the captured position when the tap
					// happens, so they match the entry at that index at click time.
					intent.putExtra("Name", item.get(position)
							.getCountry_name());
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
