/*
 * Builds rows for the user's own job list in a SwipeListView, each with a title area and a delete
 * panel. Tapping the title opens CountryDetail_Myjob_Tab with the job id. Tapping the delete panel
 * asks for confirmation and then runs DeleteMyJobList_AsyncTask with the stored user id and the
 * job id, handing it the list view and alert text. Both taps first check connectivity and
 * otherwise show a one-button alert. The user details map is read once in the constructor, and the
 * delete panel width comes from a static SwipeListView field that the constructor sets.
 */
package com.ralbevo.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbevo.AsyncTask.DeleteMyJobList_AsyncTask;
import com.ralbevo.Been.Country_JobList_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.CoutryDetail.CountryDetail_Myjob_Tab;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.SwipeListView.SwipeListView;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeScreen_MyJob_Adapter extends
		ArrayAdapter<Country_JobList_Been> {

	private List<Country_JobList_Been> item = new ArrayList<Country_JobList_Been>();
	/**
	 * Filled from SessionStore when the adapter is built; only its "user_Id" entry is read, and
	 * only when a delete is confirmed.
	 */
	private HashMap<String, String> hashMap = new HashMap<String, String>();

	private Context context;
	/**
	 * Not used for drawing here; passed unchanged, together with tv_alert, to each
	 * DeleteMyJobList_AsyncTask that is started.
	 */
	SwipeListView lv_listview;
	TextView tv_alert;

	public HomeScreen_MyJob_Adapter(Context context, int resource,
			List<Country_JobList_Been> objects, SwipeListView lv_listview,
			TextView tv_alert) {
		super(context, resource, objects);
		// Static field, so this write is shared with every other reader of
		// SwipeListView.mRightViewWidth. Integer division drops the remainder: a DEVICE_WIDTH of
		// 1080 gives 360, and 1081 also gives 360.
		SwipeListView.mRightViewWidth = Comman.DEVICE_WIDTH / 3;
		this.item = objects;
		this.context = context;
		this.lv_listview = lv_listview;
		this.hashMap = SessionStore.getUserDetails(context, Comman.preName);
		this.tv_alert = tv_alert;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.myjoblist_row, null);

		LinearLayout ll_layout = (LinearLayout) view
				.findViewById(R.id.MyJob_Row_Layout);
		LinearLayout ll_layout_delete = (LinearLayout) view
				.findViewById(R.id.MyJob_Row_Delete);
		LinearLayout ll_layout_main = (LinearLayout) view
				.findViewById(R.id.MyJob_Row);

		TextView tv_titel = (TextView) view.findViewById(R.id.MyJob_Row_Name);

		// The content area is stretched to the full parent size, while the delete panel gets
		// exactly mRightViewWidth, so the panel width always equals the value set in the
		// constructor.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ll_layout.setLayoutParams(lp1);

		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				SwipeListView.mRightViewWidth, LayoutParams.MATCH_PARENT);
		ll_layout_delete.setLayoutParams(lp2);

		// A fresh row is inflated per call and convertView is ignored, so the title and both
		// listeners are bound anew for every position.
		tv_titel.setText(item.get(position).getJob_title());
		tv_titel.setTypeface(OpenHelvetica.getInstance(context).getTypeFace());

		ll_layout_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (CheckInterNetConnection.isNetworkAvailable(context)) {
					Intent intent = new Intent(context,
							CountryDetail_Myjob_Tab.class);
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

		ll_layout_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CheckInterNetConnection.isNetworkAvailable(context)) {
					// setCancelable(false) stops the back key and outside taps from closing the
					// dialog, so the user must choose Yes or No.
					new AlertDialog.Builder(context).setCancelable(false)
							.setTitle(context.getString(R.string.alert_titel))
							.setMessage(
									context.getString(R.string.alert_delete))
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											DeleteMyJobList_AsyncTask delete = new DeleteMyJobList_AsyncTask(
													context, lv_listview,
													tv_alert);
											// execute takes String arguments: the user id from the
											// map, then the job id turned into a String by
											// concatenation with an empty string. The job id is
											// read from item at the captured position when Yes is
											// pressed.
											delete.execute(
													hashMap.get("user_Id"),
													""
															+ item.get(position)
																	.getJob_id());
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).show();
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
