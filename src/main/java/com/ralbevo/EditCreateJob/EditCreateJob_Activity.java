/*
 * Lets the user edit an existing job posting. onCreate reads the job's current values and its
 * country, city and job ids from the launching Intent, builds a country list with a placeholder
 * first, and loads the session user details; maping then binds the views, fills the fields and
 * wires the spinners. Choosing a country starts an async task that fills the shared city list and
 * city spinner, while choosing the placeholder resets them. Submit checks the network and then
 * each required field in turn before handing the values to a save task.
 */
package com.ralbevo.EditCreateJob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.Adapter.CreateJobSelectCity_Adapter;
import com.ralbevo.Adapter.CreateJobSelectCountry_Adapter;
import com.ralbevo.AsyncTask.EditSaveAsyncTask;
import com.ralbevo.AsyncTask.Edit_CityList_AsyncTask;
import com.ralbevo.Been.CityList_Been;
import com.ralbevo.Been.CountryList_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.Home.HomeScreen_JobSearch_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditCreateJob_Activity extends Activity implements OnClickListener {

	/** Views... **/
	private Spinner sp_country, sp_city;
	private EditText et_jobtitel, et_payrate, et_phoneno, et_email,
			et_jobdescritpion, et_jobdetail;
	private TextView tv_submit, tv_jobtitel, tv_payrate, tv_phoneno, tv_email,
			tv_jobdeacription, tv_jobdetail, tv_titel, tv_post, tv_back;
	/** Lists... **/
	private List<CountryList_Been> coutryList = new ArrayList<CountryList_Been>();
	/**
	 * Shared with Edit_CityList_AsyncTask, which gets this list and the city spinner; index 0 is
	 * always the "select city" placeholder, so spinner positions line up with list indexes.
	 */
	private List<CityList_Been> cityList = new ArrayList<CityList_Been>();
	/** Members... **/
	private Intent intent;
	private String st_JobTitel, st_PayRate, st_Phoneno, st_Email,
			st_AdditionalDetail, st_JobDetail;
	/**
	 * coutry_id and city_id track the current spinner choices, with 0 meaning the placeholder is
	 * selected; the in_ ids and job_id come from the Intent and default to 0 when the extra is
	 * absent.
	 */
	private int coutry_id = 0, city_id = 0,in_CityID,in_CountryID,job_id;
	/** Reterive Session Data **/
	private HashMap<String, String> hashMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_create_job_);
		// Recive Data From Intent
		intent = getIntent();
		st_JobTitel = intent.getStringExtra("JobTitel");
		st_AdditionalDetail = intent.getStringExtra("JobDescription");
		st_PayRate = intent.getStringExtra("PayRate");
		st_Phoneno = intent.getStringExtra("PhoneNo");
		st_Email = intent.getStringExtra("Email");
		st_JobDetail = intent.getStringExtra("JobDetail");
		in_CityID = intent.getIntExtra("CityID", 0);
		in_CountryID = intent.getIntExtra("CountryID", 0);
		job_id = intent.getIntExtra("Job_Id", 0);
		// The pay rate arrives with a "$ " prefix, so "$ 25" is shown as "25"; the PayRate extra
		// must be present because replace is called on it directly.
		st_PayRate=st_PayRate.replace("$ ", "");
		Log.e("ID","ID: "+job_id);
		// Add Unselect Country in Country List
		coutryList.add(new CountryList_Been(0, getString(R.string.createjob_selectcountry)));
		// The placeholder goes in first, so every country from the home screen's list sits one
		// position later in the spinner than in that list.
		coutryList.addAll(HomeScreen_JobSearch_Activity.countryList);
		// Add Unselect City in City List
		cityList.add(new CityList_Been(0, getString(R.string.createjob_selectcity), false));
		// The stored details supply the "user_Id" value that is sent with the save.
		hashMap = SessionStore.getUserDetails(this, Comman.preName);
		maping();
	}

	private void maping() {
		sp_country = (Spinner) findViewById(R.id.MyJob_CreateJob_SelcetCountry);
		sp_city = (Spinner) findViewById(R.id.MyJob_CreateJob_SelcetCity);
		et_email = (EditText) findViewById(R.id.MyJob_CreateJob_Email);
		et_jobtitel = (EditText) findViewById(R.id.MyJob_CreateJob_JobTitel);
		et_payrate = (EditText) findViewById(R.id.MyJob_CreateJob_PAyRate);
		et_phoneno = (EditText) findViewById(R.id.MyJob_CreateJob_Phoneno);
		et_jobdescritpion = (EditText) findViewById(R.id.MyJob_CreateJob_JobDescription);
		et_jobdetail = (EditText) findViewById(R.id.MyJob_CreateJob_JobDeatil);
		tv_submit = (TextView) findViewById(R.id.MyJob_CreateJob_submit);
		tv_jobtitel = (TextView) findViewById(R.id.MyJob_CreateJob_JobTitel_text);
		tv_payrate = (TextView) findViewById(R.id.MyJob_CreateJob_PayRate_text);
		tv_phoneno = (TextView) findViewById(R.id.MyJob_CreateJob_Phoneno_text);
		tv_email = (TextView) findViewById(R.id.MyJob_CreateJob_Email_text);
		tv_jobdeacription = (TextView) findViewById(R.id.MyJob_CreateJob_JobDescription_text);
		tv_jobdetail = (TextView) findViewById(R.id.MyJob_CreateJob_JobDetail_text);
		tv_titel = (TextView) findViewById(R.id.Header_Titel);
		tv_back = (TextView) findViewById(R.id.Header_Back);
		tv_post = (TextView) findViewById(R.id.Header_PostNewJob);
		
		tv_back.setVisibility(View.GONE);
		tv_post.setVisibility(View.GONE);
		tv_titel.setText("Edit Jobs");

		tv_submit.setOnClickListener(this);

		tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		tv_submit.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		et_jobdetail.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
																				// Apply
		et_jobdescritpion.setTypeface(OpenHelvetica.getInstance(this)
				.getTypeFace());// Font
		// Apply
		et_phoneno.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		et_payrate.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		et_jobtitel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		et_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		et_payrate.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		et_jobtitel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		tv_jobtitel
				.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		tv_payrate.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		tv_phoneno.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		tv_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		tv_jobdeacription.setTypeface(OpenHelvetica.getInstance(this)
				.getTypeFace());// Font
		// Apply
		tv_jobdetail
				.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());// Font
		// Apply
		
		et_email.setText(st_Email);
		et_jobtitel.setText(st_JobTitel);
		et_payrate.setText(st_PayRate);
		et_phoneno.setText(st_Phoneno);
		et_jobdetail.setText(st_JobDetail);
		et_jobdescritpion.setText(st_AdditionalDetail);
		
		// Both adapters wrap the same list objects that the listeners and the city task read and
		// change.
		sp_country.setAdapter(new CreateJobSelectCountry_Adapter(this,coutryList));
		sp_city.setAdapter(new CreateJobSelectCity_Adapter(this, cityList));
		
		sp_country.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0,
					View arg1, int pos, long arg3) {
				// Position 0 is the placeholder, so only a real country triggers a city load.
				if (pos != 0) {
					// The task also gets the Intent's city id alongside the spinner and list it
					// fills.
					Edit_CityList_AsyncTask citylistAsync = new Edit_CityList_AsyncTask(
							EditCreateJob_Activity.this, sp_city, cityList,in_CityID);
					
					// The country id is passed to the task as a string parameter.
					citylistAsync.execute(coutryList.get(pos).getCountry_id() + "");
					coutry_id = coutryList.get(pos).getCountry_id();
				} else {

					// Going back to the placeholder clears any loaded cities and rebinds the city
					// spinner so it shows only its own placeholder again.
					coutry_id = 0;
					cityList.clear();
					// Add Unselect City in City List
					cityList.add(new CityList_Been(0, 
							getString(R.string.createjob_selectcity), false));
					sp_city.setAdapter(new CreateJobSelectCity_Adapter(EditCreateJob_Activity.this, cityList));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		sp_city.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int pos, long arg3) {
				// Because the placeholder is at 0 in both the spinner and cityList, pos indexes
				// the list directly.
				if (pos != 0) {
					city_id = cityList.get(pos).getCity_id();
				} else {
					city_id = 0;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Finds the spinner position of the Intent's country; a later match overwrites an earlier
		// one, and with no match countryPos stays 0, the placeholder.
		for (int i = 0; i < coutryList.size(); i++) {
			if (coutryList.get(i).getCountry_id()==in_CountryID) {
				countryPos=i;
			}
		}
		// Selecting the stored country lets the country listener run for it, which is what starts
		// loading that country's cities on this edit screen.
		sp_country.setSelection(countryPos);
	}

	/**
	 * Field initializers run before onCreate, so countryPos is already 0 when maping uses it, even
	 * though it is declared below.
	 */
	private int countryPos=0,citypos=0;
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.MyJob_CreateJob_submit:
			/** Chck Internet Connection.. **/
			if (CheckInterNetConnection.isNetworkAvailable(this)) {
				// The checks run in a fixed order: country, city, title, pay rate, email presence,
				// email format, description; the first one that fails shows its toast and nothing
				// is saved.
				if (coutry_id != 0) {
					if (city_id != 0) {
						// Text is trimmed first, so a field holding only spaces counts as blank.
						if (!et_jobtitel.getText().toString().trim()
								.equalsIgnoreCase("")) {
							if (!et_payrate.getText().toString().trim()
									.equalsIgnoreCase("")) {
								if (!et_email.getText().toString().trim()
										.equalsIgnoreCase("")) {
									if (isEmailValid(et_email.getText()
											.toString().trim())) {
										if (!et_jobdescritpion.getText()
												.toString().trim()
												.equalsIgnoreCase("")) {
											Log.e("USet ID","userID: " + hashMap.get("user_Id"));
											Log.e("Pay RAte","userID: "+ et_payrate.getText().toString());
											Log.e("USet ID","userID: "+ et_phoneno.getText().toString());
											Log.e("USet ID","userID: " + coutry_id);
											Log.e("USet ID","userID: "+ city_id);
											
											// Phone number and job detail are not checked, so they
											// may be sent empty.
											EditSaveAsyncTask save=new EditSaveAsyncTask(this);
											// The save task reads its parameters by position: job
											// id, title, pay rate, phone, email, description,
											// detail, country id, city id, user id; keep this
											// order in step with EditSaveAsyncTask.
											save.execute(""+job_id,et_jobtitel.getText().toString().trim(),et_payrate.getText().toString().trim(),et_phoneno.getText().toString().trim(),et_email.getText().toString().trim(),et_jobdescritpion.getText().toString().trim(),et_jobdetail.getText().toString().trim(),""+coutry_id,""+city_id,""+hashMap.get("user_Id"));
										} else {
											Toast.makeText(
													this,
													getString(R.string.alert_jobdescription),
													Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(
												this,
												getString(R.string.signup_invalidemail_alert),
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(
											this,
											getString(R.string.email_blank_alert),
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(this,
										getString(R.string.alert_payrate),
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(this,
									getString(R.string.alert_jobtitel),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this, getString(R.string.alert_city),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, getString(R.string.alert_coutry),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Without a network connection, nothing is validated; a dialog with a single Ok
				// button is shown instead.
				new AlertDialog.Builder(this)
						.setTitle("Alert!")
						.setMessage(getString(R.string.alert_netconnection))
						.setNeutralButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();
			}
			break;
		default:
			break;
		}
	}

	/** On Back Press.. **/
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Animatin for Back
		overridePendingTransition(R.anim.left_side_in,
				R.anim.right_slide_out);
		finish();
	}

	private boolean isEmailValid(String email) {
		boolean isValid = false;
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		CharSequence inputStr = email;
		// CASE_INSENSITIVE lets the [A-Z] class accept lowercase endings such as ".com".
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		// matches() must cover the whole string, so leading or trailing extra text fails; callers
		// trim first.
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
}
