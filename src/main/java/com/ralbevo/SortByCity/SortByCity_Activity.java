/*
 * Lets the user pick cities from a checkable list and hands the picks back through the static list
 * on CoutryListJob_SearchJob_Activity. onCreate copies that shared list into a local list shown by
 * the adapter. The Done button needs at least one checked entry, then sets a marker and goes back.
 * onBackPressed writes the local list over the shared one only when the marker is set.
 */
package com.ralbevo.SortByCity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.Adapter.SortByCity_Adapter;
import com.ralbevo.Been.CityList_Been;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.CountryListjob.CoutryListJob_SearchJob_Activity;
import com.ralbevo.CountryListjob.CoutryListJob_TabActivity;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.List;

public class SortByCity_Activity extends Activity {

	private Intent intent;
	private ListView lv_listView;
	private TextView tv_back,tv_titel,tv_post;
	/**
	 * Working copy of the shared city list; the adapter and the Done check both read this same
	 * list instance.
	 */
	private List<CityList_Been> cityList=new ArrayList<CityList_Been>();
	private int country_ID;
	/**
	 * Stays empty until Done succeeds; onBackPressed treats any non-empty value as confirmation to
	 * copy the list back.
	 */
	private String value="";
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sort_by_city_);
		
		cityList.clear();
		cityList.addAll(CoutryListJob_SearchJob_Activity.cityList);
		
		tv_back=(TextView)findViewById(R.id.Header_Back);
		tv_titel=(TextView)findViewById(R.id.Header_Titel);
		tv_post=(TextView)findViewById(R.id.Header_PostNewJob);
		
		tv_back.setVisibility(View.INVISIBLE);
		tv_post.setText("Done");
		
		tv_titel.setText(CoutryListJob_TabActivity.name+" Cities");
		
		lv_listView=(ListView)findViewById(R.id.SortByCity_ListView);
		
		tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		
		lv_listView.setAdapter(new SortByCity_Adapter(this, R.layout.sortbycity_row, cityList));
		
		tv_post.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Counts checked entries; e.g. three cities with one checked gives 1, so the
				// selection is accepted, while none checked shows the toast and keeps the screen
				// open.
				int count=0;
				for (int i = 0; i < cityList.size(); i++) 
				{
					if(cityList.get(i).isCheck())
					{
						count++;
					}
				}
				
				if(count!=0)
				{
					value="sortbylist";
					onBackPressed();
				}
				else
				{
					Toast.makeText(SortByCity_Activity.this, "Please select at list one.", Toast.LENGTH_SHORT).show();	
				}
				
			}
		});
		
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Only hand the selection back when it was confirmed with "Done"
		if(!value.equalsIgnoreCase("")) 
		{
			CoutryListJob_SearchJob_Activity.cityList.clear();
			CoutryListJob_SearchJob_Activity.cityList.addAll(cityList);
		}
		overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
		finish();
	}
	
}
