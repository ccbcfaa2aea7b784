/*
 * Feeds a spinner of countries from a list of CountryList_Been. getView draws the closed spinner
 * with select_country_row, and getDropDownView draws each open entry with selectdropdown_row, both
 * showing the country name in the shared typeface. getCount follows the list size, and getItem and
 * getItemId both hand back the position.
 */
package com.ralbevo.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbevo.Been.CountryList_Been;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.List;

public class CreateJobSelectCountry_Adapter extends BaseAdapter {

	List<CountryList_Been> item = new ArrayList<CountryList_Been>();
	Context context;

	public CreateJobSelectCountry_Adapter(Context context,
			List<CountryList_Been> objects) {
		this.item = objects;
		this.context = context;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.selectdropdown_row, null);

		TextView tv_name = (TextView) view
				.findViewById(R.id.SelectDropdown_Row_Name);
		tv_name.setText(item.get(position).getCountry_name());
		tv_name.setTypeface(OpenHelvetica.getInstance(context).getTypeFace());
		// Position 0 alone is centred; since each dropdown row is inflated new, other entries keep
		// the layout's default gravity.
		if (position == 0) {
			tv_name.setGravity(Gravity.CENTER);
		}
		return view;
	}

	@Override
	public int getCount() {
		return item.size();
	}

	@Override
	public Object getItem(int position) {
		// Gives back the index, not the CountryList_Been, so a caller holding the selection must
		// read item at that index to get the country.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.select_country_row, null);

		TextView tv_name = (TextView) view
				.findViewById(R.id.CreateJobSelectCountry_Row_Name);
		tv_name.setText(item.get(position).getCountry_name());
		tv_name.setTypeface(OpenHelvetica.getInstance(context).getTypeFace());
		return view;
	}
}
