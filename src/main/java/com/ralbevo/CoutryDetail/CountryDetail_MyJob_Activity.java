/*
 * Shows one of the signed-in user's own job postings and lets them call the posted number, edit
 * the job or delete it. onCreate loads the stored session and binds the shared detail layout,
 * relabelling the header buttons as Edit and Delete. onResume then checks that the stored user
 * still matches the one CountryDetail_Myjob_Tab captured. When online, it starts
 * CountryDetailAsyncTask to fill the value views for CountryDetail_Myjob_Tab.myJobID. The Edit
 * path forwards whatever those views and the static st_Email, st_cityId and st_countryId hold at
 * the moment it is tapped.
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
import com.ralbevo.AsyncTask.DeleteMyJob_DetailAsynceTask;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.Comman.OpenHelveticaBold;
import com.ralbevo.EditCreateJob.EditCreateJob_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class CountryDetail_MyJob_Activity extends Activity implements
		View.OnClickListener {

	/**
	 * Views ending in 1 only get a typeface below. The others are handed to CountryDetailAsyncTask
	 * to be filled, and some of them are read back when Edit or the phone row is tapped.
	 */
	private TextView tv_jobtitel, tv_description, tv_payrate, tv_phoneno,
			tv_additionaldetail, tv_coutry, tv_email, tv_city, tv_jobtitel1,
			tv_description1, tv_payrate1, tv_phoneno1, tv_additionaldetail1,
			tv_coutry1, tv_email1,tv_city1,tv_sendmessage, tv_sendmessage1, tv_postjob,
			tv_back, tv_postjob1, tv_titel;
	private LinearLayout ll_phoneno, ll_additionalDetail, ll_email;
	/**
	 * Static and only read in this class, by the Edit handler. The two id strings must parse as
	 * ints by then, or Integer.parseInt throws NumberFormatException.
	 */
	public static String st_Email, st_cityId, st_countryId;
	/**
	 * Stored session values; its user_Id is compared in onResume and sent with a delete request.
	 */
	private HashMap<String, String> hashMap = new HashMap<String, String>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_country_detail__search_job);
		hashMap = SessionStore.getUserDetails(
				CountryDetail_MyJob_Activity.this, Comman.preName);
		maping();

	}

	/**
	 * Binds the layout shared with the search screen and turns it into the owner's view: the left
	 * header button becomes Edit, the right one Delete, and the send-message link is hidden.
	 */
	private void maping() {
		tv_jobtitel = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobtitel_text);
		tv_description = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobDescription_text);
		tv_payrate = (TextView) findViewById(R.id.CountryDetail_SearchJob_payRate_text);
		tv_phoneno = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobpostphoneno_text);
		tv_additionaldetail = (TextView) findViewById(R.id.CountryDetail_SearchJob_additionalDetail_text);
		tv_coutry = (TextView) findViewById(R.id.CountryDetail_SearchJob_country_text);
		tv_city = (TextView) findViewById(R.id.CountryDetail_SearchJob_city_text);
		tv_email = (TextView) findViewById(R.id.CountryDetail_SearchJob_email_text);
		tv_sendmessage = (TextView) findViewById(R.id.CountryDetail_SearchJob_sendMessage);

		tv_jobtitel1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobtitel);
		tv_description1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobDescription);
		tv_payrate1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_payRate);
		tv_phoneno1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_jobpostphoneno);
		tv_additionaldetail1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_additionalDetail);
		tv_coutry1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_country);
		tv_city1=(TextView)findViewById(R.id.CountryDetail_SearchJob_city);
		tv_email1 = (TextView) findViewById(R.id.CountryDetail_SearchJob_email);

		tv_titel = (TextView) findViewById(R.id.Header_Titel);
		tv_postjob = (TextView) findViewById(R.id.Header_PostNewJob);
		tv_back = (TextView) findViewById(R.id.Header_Back);

		ll_phoneno = (LinearLayout) findViewById(R.id.CountryDetail_SearchJob_jobpostphoneno_layout);
		ll_additionalDetail = (LinearLayout) findViewById(R.id.CountryDetail_SearchJob_additionalDetail_layout);
		ll_email = (LinearLayout) findViewById(R.id.CountryDetail_SearchJob_Email_layout);
		// The email row is made visible for the owner.
		ll_email.setVisibility(View.VISIBLE);

		// The relabelled header buttons keep their Header_Back and Header_PostNewJob ids, and
		// onClick switches on those ids.
		tv_back.setOnClickListener(CountryDetail_MyJob_Activity.this);

		tv_sendmessage.setVisibility(View.GONE);
		tv_back.setText("Edit");
		tv_titel.setText("My Job");
		tv_postjob.setText("Delete");

		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_postjob.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_jobtitel.setTypeface(OpenHelveticaBold.getInstance(this)
				.getTypeFace());
		tv_description.setTypeface(OpenHelveticaBold.getInstance(this)
				.getTypeFace());
		tv_email.setTypeface(OpenHelveticaBold.getInstance(this).getTypeFace());
		tv_phoneno
				.setTypeface(OpenHelveticaBold.getInstance(this).getTypeFace());
		tv_additionaldetail.setTypeface(OpenHelveticaBold.getInstance(this)
				.getTypeFace());
		tv_coutry
				.setTypeface(OpenHelveticaBold.getInstance(this).getTypeFace());
		tv_city
				.setTypeface(OpenHelveticaBold.getInstance(this).getTypeFace());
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
		tv_coutry1
				.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_city1
				.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_email1
				.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_coutry1.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());

		tv_postjob.setOnClickListener(CountryDetail_MyJob_Activity.this);
		// Tapping anywhere on the phone row, not only its text, starts the call path.
		ll_phoneno.setOnClickListener(CountryDetail_MyJob_Activity.this);

	}

	/**
	 * The job id is passed as a string, e.g. 42 becomes "42". The task receives the value views
	 * and row layouts it fills.
	 */
	private void webServicecalling() {
		CountryDetailAsyncTask jobDetail = new CountryDetailAsyncTask(
				CountryDetail_MyJob_Activity.this, tv_jobtitel,
				tv_description, tv_payrate, tv_phoneno, tv_additionaldetail,
				tv_coutry, tv_city, ll_phoneno, ll_additionalDetail, tv_email);
		jobDetail.execute("" + CountryDetail_Myjob_Tab.myJobID);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the reverse slide animation when leaving.
		overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so a session change made on another screen is seen here.
		hashMap = SessionStore.getUserDetails(CountryDetail_MyJob_Activity.this, Comman.preName);
		// The screen stays only while the stored user id equals, ignoring case, the id the tab
		// host captured at creation. A null stored id or a different user closes it. Example: the
		// tab captured "7" and the session now holds "9", so finish() runs and nothing is fetched.
		if (hashMap.get("user_Id") != null && hashMap.get("user_Id").equalsIgnoreCase(CountryDetail_Myjob_Tab.user_ID)){
			// Details are fetched on each resume, so returning from the edit form loads the job
			// again.
			if (CheckInterNetConnection.isNetworkAvailable(CountryDetail_MyJob_Activity.this)) {
				webServicecalling();
			} else {
				// When offline, only a dismissible notice is shown and the views keep their
				// previous contents.
				new AlertDialog.Builder(CountryDetail_MyJob_Activity.this)
				.setTitle("Alert!")
				.setMessage(
						getString(R.string.alert_netconnection))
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
		}else{
			finish();
		}
		

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.CountryDetail_SearchJob_jobpostphoneno_layout:
			// ACTION_CALL dials straight away rather than opening the dialler, and it needs the
			// call permission.
			if (isMobileAvailable(CountryDetail_MyJob_Activity.this)==true){
				// Leading and trailing spaces are dropped, e.g. " 5551234 " becomes tel:5551234.
				String url = "tel:" + tv_phoneno.getText().toString().trim();
				Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
				startActivity(callIntent);
			}else{
				Toast.makeText(CountryDetail_MyJob_Activity.this, "Mobile Network Not Available", Toast.LENGTH_LONG).show();
			}

			break;
		// Header_Back carries the Edit label on this screen, so this opens the edit form prefilled
		// from the shown values.
		case R.id.Header_Back:
			if (CheckInterNetConnection
					.isNetworkAvailable(CountryDetail_MyJob_Activity.this)) {
				Intent intent = new Intent(CountryDetail_MyJob_Activity.this,
						EditCreateJob_Activity.class);
				intent.putExtra("JobTitel", tv_jobtitel.getText().toString()
						.trim());
				intent.putExtra("JobDescription", tv_description.getText().toString()
						.trim());
				intent.putExtra("PayRate", tv_payrate.getText().toString()
						.trim());
				intent.putExtra("PhoneNo", tv_phoneno.getText().toString()
						.trim());
				intent.putExtra("Email", st_Email);
				intent.putExtra("Job_Id", CountryDetail_Myjob_Tab.myJobID);
				// Both ids go as int extras. A null or non-numeric string makes parseInt throw
				// before the form opens.
				intent.putExtra("CityID", Integer.parseInt(st_cityId));
				intent.putExtra("CountryID", Integer.parseInt(st_countryId));
				intent.putExtra("JobDetail", tv_additionaldetail.getText()
						.toString().trim());
				startActivity(intent);
			} else {
				new AlertDialog.Builder(CountryDetail_MyJob_Activity.this)
						.setTitle("Alert!")
						.setMessage(
								getString(R.string.alert_netconnection))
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
			break;
		// Header_PostNewJob is the Delete button on this screen.
		case R.id.Header_PostNewJob:

			if (CheckInterNetConnection
					.isNetworkAvailable(CountryDetail_MyJob_Activity.this)) {
				// Not cancelable, so back and outside taps cannot close it; only Yes or No do.
				new AlertDialog.Builder(CountryDetail_MyJob_Activity.this)
						.setCancelable(false)
						.setTitle(getString(R.string.alert_titel))
						.setMessage(getString(R.string.alert_delete))
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										DeleteMyJob_DetailAsynceTask delete = new DeleteMyJob_DetailAsynceTask(
												CountryDetail_MyJob_Activity.this);
										// Sends the session user id and the job id, both as
										// strings. Yes needs no dismiss call because AlertDialog
										// buttons close the dialog themselves.
										delete.execute(hashMap
												.get("user_Id"), ""
												+ CountryDetail_Myjob_Tab.myJobID);
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
			} else {
				new AlertDialog.Builder(CountryDetail_MyJob_Activity.this)
						.setTitle("Alert!")
						.setMessage(
								getString(R.string.alert_netconnection))
						.setNeutralButton("Ok",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Returns true when the operator name is null or non-empty, and false only when it is empty.
	 * The search screen holds the same test.
	 */
	public  static Boolean isMobileAvailable(Context appcontext) {
		TelephonyManager tel = (TelephonyManager) appcontext
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tel.getNetworkOperator() == null
				|| !tel.getNetworkOperator().equals("");
	}
}
