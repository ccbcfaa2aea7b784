/*
 * Shows cities as rows with a radio-style image, and lets each row toggle its entry's check flag.
 * getView picks the image from isCheck when the row is built. A tap swaps the image directly and
 * replaces the list entry with a new CityList_Been that keeps the id and name and flips the flag.
 * Because item holds the list passed in, the caller sees the updated flags.
 */
package com.ralbevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbevo.Been.CityList_Been;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.List;

public class SortByCity_Adapter extends ArrayAdapter<CityList_Been> {

	private List<CityList_Been> item = new ArrayList<CityList_Been>();
	private Context context;

	public SortByCity_Adapter(Context context, int resource,
			List<CityList_Been> objects) {
		super(context, resource, objects);
		this.context = context;
		this.item = objects;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.sortbycity_row, null);

		LinearLayout ll_layout = (LinearLayout) view
				.findViewById(R.id.SortByCity_Row);
		TextView tv_name = (TextView) view
				.findViewById(R.id.SortByCity_Row_Name);
		final ImageView iv_check = (ImageView) view
				.findViewById(R.id.SortByCity_Row_check);

		tv_name.setText(item.get(position).getCity_name());
		tv_name.setTypeface(OpenHelvetica.getInstance(context).getTypeFace());

		// A flag of true maps to R.drawable.radio and false to radio_active; the click handler
		// below keeps this same mapping after flipping.
		if (item.get(position).isCheck()) {
			iv_check.setBackgroundResource(R.drawable.radio);
		} else {
			iv_check.setBackgroundResource(R.drawable.radio_active);
		}

		ll_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.get(position).isCheck()) {
					iv_check.setBackgroundResource(R.drawable.radio_active);
					// The entry is replaced, not mutated, and no notifyDataSetChanged is called,
					// so only this row's image changes right away; a later redraw rebuilds it from
					// the new flag.
					item.set(position, new CityList_Been(item.get(position)
							.getCity_id(), item.get(position).getCity_name(),
							false));
				} else {
					iv_check.setBackgroundResource(R.drawable.radio);
					item.set(position, new CityList_Been(item.get(position)
							.getCity_id(), item.get(position).getCity_name(),
							true));
				}

			}
		});

		return view;
	}
}
