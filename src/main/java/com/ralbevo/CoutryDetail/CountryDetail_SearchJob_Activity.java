/*
 * Shows a job picked from search results to a visitor and lets them call the posted number or move
 * to the send-message screen. It inflates the same detail layout as the my-job screen but hides
 * both header buttons, leaving only the title. On each onResume, when online, it runs
 * CountryDetailAsyncTask to fill the value views for the id held in CountryDetail_TabActivity.ID.
 * The send-message path forwards that same id.
 */
package com.ralbevo.CoutryDetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.AsyncTask.CountryDetailAsyncTask;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.Comman.OpenHelveticaBold;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.SendMessage.SendMessage_SearchJov_Activity;
import com.ralbevo.joblistingapp.R;

public class CountryDetail_SearchJob_Activity extends Activity implements
		View.OnClickListener {

	/**
	 * Views ending in 1 only get a typeface here. The matching value views are passed to
	 * CountryDetailAsyncTask to be filled.
	 */
	private TextView tv_titel, tv_postjob, tv_back, tv_jobtitel, tv_description,
			tv_payrate, tv_phoneno, tv_additionaldetail, tv_coutry, tv_email,
			tv_city, tv_jobtitel1, tv_description1, tv_payrate1, tv_phoneno1,
			tv_additionaldetail1, tv_coutry1, tv_email1, tv_city1,
			tv_sendmessage, tv_sendmessage1, tv_postjob1;
	/**
	 * Row layouts handed to the task alongside the value views; the phone row also acts as the
	 * call button.
	 */
	private LinearLayout ll_phoneno, ll_additionalDetail;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_country_detail__search_job);
		maping();

	}

	private void maping() {
		tv_jobtitel = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobtitel_text);
		tv_description = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobDescription_text);
		tv_payrate = (TextView) findViewById(R.id.CountryDetail_SearchJob_payRate_text);
		tv_phoneno = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobpostphoneno_text);
		tv_additionaldetail = (TextView) findViewById(R.id.CountryDetail_SearchJob_additionalDetail_text);
		tv_coutry = (TextView) findViewById(R.id.CountryDetail_SearchJob_country_text);
		tv_city = (TextView) findViewById(R.id.CountryDetail_SearchJob_city_text);
		tv_sendmessage = (TextView) findViewById(R.id.CountryDetail_SearchJob_sendMessage);
		tv_email = (TextView) findViewById(R.id.CountryDetail_SearchJob_email_text);

		tv_jobtitel1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobtitel);
		tv_description1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobDescription);
		tv_payrate1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_payRate);
		tv_phoneno1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobpostphoneno);
		tv_additionaldetail1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_additionalDetail);
		tv_coutry1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_country);
		tv_city1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_city);
		tv_email1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_email);

		ll_phoneno = (LinearLayout) findViewById(R.id.CountryDetail_SearchJob_jobpostphoneno_layout);
		ll_additionalDetail = (LinearLayout) findViewById(R.id.CountryDetail_SearchJob_additionalDetail_layout);

		tv_titel = (TextView) findViewById(R.id.Header_Titel);
		tv_postjob = (TextView) findViewById(R.id.Header_PostNewJob);
		tv_back = (TextView) findViewById(R.id.Header_Back);

		// A visitor cannot edit or delete, so both header buttons are removed from the layout
		// flow.
		tv_postjob.setVisibility(View.GONE);
		tv_back.setVisibility(View.GONE);

		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_jobtitel.setTypeface(OpenHelveticaBold.getInstance(this)
				.getTypeFace());
		tv_description.setTypeface(OpenHelveticaBold.getInstance(this)
				.getTypeFace());
		tv_phoneno
				.setTypeface(OpenHelveticaBold.getInstance(this).getTypeFace());
		tv_additionaldetail.setTypeface(OpenHelveticaBold.getInstance(this)
				.getTypeFace());
		tv_coutry
				.setTypeface(OpenHelveticaBold.getInstance(this).getTypeFace());
		tv_city.setTypeface(OpenHelveticaBold.getInstance(this).getTypeFace());
		tv_sendmessage.setTypeface(OpenHelvetica.getInstance(this)
				.getTypeFace());
		tv_payrate
				.setTypeface(OpenHelveticaBold.getInstance(this).getTypeFace());

		tv_jobtitel1.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_description1.setTypeface(OpenHelvetica.getInstance(this)
				.getTypeFace());
		tv_phoneno1.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_additionaldetail1.setTypeface(OpenHelvetica.getInstance(this)
				.getTypeFace());
		tv_coutry1.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_city1.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_payrate1.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());

		tv_titel.setText("Search Jobs");
		
		ll_phoneno.setOnClickListener(CountryDetail_SearchJob_Activity.this);
		// The phone row and send message are the only tap targets, and no header button gets a
		// listener.
		tv_sendmessage.setOnClickListener(CountryDetail_SearchJob_Activity.this);

	}

	private void webServicecalling() {
		CountryDetailAsyncTask jobDetail = new CountryDetailAsyncTask(
				CountryDetail_SearchJob_Activity.this, tv_jobtitel,
				tv_description, tv_payrate, tv_phoneno, tv_additionaldetail,
				tv_coutry, tv_city,ll_phoneno,ll_additionalDetail,tv_email);
		// The id comes from another screen's static field, read at call time, so it reflects the
		// last value set there.
		jobDetail.execute(""+CountryDetail_TabActivity.ID);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so coming back to this
		// screen fetches the job again.
		if (CheckInterNetConnection.isNetworkAvailable(this)) {
			webServicecalling();
		} else {
			new AlertDialog.Builder(CountryDetail_SearchJob_Activity.this).setTitle("Alert!")
			.setMessage(getString(R.string.alert_netconnection))
			.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.CountryDetail_SearchJob_jobpostphoneno_layout:
			// Checks the telephony operator, not data connectivity, before dialling.
			if (isMobileAvailable(CountryDetail_SearchJob_Activity.this)==true){
				String url = "tel:" + tv_phoneno.getText().toString().trim();
				Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
				startActivity(callIntent);
					}
			else{
				Toast.makeText(CountryDetail_SearchJob_Activity.this, "Mobile Network Not Available", Toast.LENGTH_LONG).show();
			}
			
			break;
		case R.id.CountryDetail_SearchJob_sendMessage:
			if (CheckInterNetConnection.isNetworkAvailable(this)) {
							Intent intent=new Intent(CountryDetail_SearchJob_Activity.this,SendMessage_SearchJov_Activity.class);
							// Passes the same id as an int extra. finish() then removes this
							// screen, so going back from the message screen does not land here.
							intent.putExtra("ID", CountryDetail_TabActivity.ID);
							startActivity(intent);
							finish();
					} else {
						// When offline, only a dismissible notice is shown and nothing is started.
						new AlertDialog.Builder(CountryDetail_SearchJob_Activity.this).setTitle("Alert!")
						.setMessage(getString(R.string.alert_netconnection))
						.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
					}
			break;
			
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		 // Plays the reverse slide animation when leaving.
		 overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
		finish();
	}
	/**
	 * Same test as in CountryDetail_MyJob_Activity: true for a null or non-empty operator name,
	 * false only for an empty one.
	 */
	public  static Boolean isMobileAvailable(Context appcontext) {
		TelephonyManager tel = (TelephonyManager) appcontext
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tel.getNetworkOperator() == null
				|| !tel.getNetworkOperator().equals("");
	}
}
