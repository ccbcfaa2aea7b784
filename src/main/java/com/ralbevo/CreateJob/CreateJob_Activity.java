/*
 * Runs the screen for posting a new job, gated by an in-app purchase. On open it shows a blocking
 * progress dialog and starts the billing library. Once billing initialises, the purchase flow for
 * the configured product starts right away. A completed purchase of that product is recorded in
 * local SQLite under the session user's id, and a billing error closes the screen. Choosing a
 * country starts an async load of that country's cities into the city spinner. Submit checks the
 * fields in a fixed order and passes them to CreateJob_Save_AsyncTask.
 */
package com.ralbevo.CreateJob;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ralbevo.Adapter.CreateJobSelectCity_Adapter;
import com.ralbevo.Adapter.CreateJobSelectCountry_Adapter;
import com.ralbevo.AsyncTask.CityListSelectFromCountryAsyncTask;
import com.ralbevo.AsyncTask.CreateJob_Save_AsyncTask;
import com.ralbevo.Been.CityList_Been;
import com.ralbevo.Been.CountryList_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.Home.HomeScreen_JobSearch_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.MySQLiteHalper;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateJob_Activity extends Activity implements View.OnClickListener {

    private BillingProcessor billingPro;
    private EditText et_jobtitel, et_payrate, et_phoneno, et_email,
            et_jobdescritpion, et_jobdetail;
    private Spinner sp_country, sp_city;

    /**
     * Index 0 holds a placeholder with id 0, so spinner positions map directly to list indexes and
     * position 0 means no country chosen.
     */
    private List<CountryList_Been> coutryList = new ArrayList<CountryList_Been>();
    /**
     * The same list object and the city spinner are handed to CityListSelectFromCountryAsyncTask
     * when a country is picked. Index 0 is again a placeholder with id 0.
     */
    private List<CityList_Been> cityList = new ArrayList<CityList_Been>();

    private TextView tv_jobtitel, tv_payrate, tv_phoneno, tv_email,
            tv_jobdeacription, tv_jobdetail, tv_submit;
    private TextView tv_titel, tv_back, tv_post;
    /**
     * 0 means nothing is selected. Submit refuses to save while either id is 0.
     */
    private int coutry_id = 0, city_id = 0;
    /**
     * Session user details. Its "user_Id" entry is used both for the purchase record and as the
     * last argument of the save task.
     */
    private HashMap<String, String> hashMap = new HashMap<String, String>();
    /**
     * Database helper that is used in this class only to store the purchase record.
     */
    private MySQLiteHalper myHalper = new MySQLiteHalper(CreateJob_Activity.this, 1);
    private Cursor cursor = null;
    private String PUBLISH_KEY, PRODUCT_ID, SUBSCRIPTION_ID;
    private ProgressDialog proDialog;
    private boolean readyToPurchase = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_job_);
        // The placeholder must go in before the real countries so that it sits at position 0.
        coutryList
                .add(new CountryList_Been(0, getString(R.string.createjob_selectcountry)));
        // Copies the entries of the static list held by the job search screen. If that list is
        // empty, the spinner offers only the placeholder.
        coutryList.addAll(HomeScreen_JobSearch_Activity.countryList);
        cityList.add(new CityList_Been(0, getString(R.string.createjob_selectcity), false));
        hashMap = SessionStore.getUserDetails(CreateJob_Activity.this, Comman.preName);
        PUBLISH_KEY = getString(R.string.publish_key);
        PRODUCT_ID = getString(R.string.product_purchase_id);
        // Billing starts before the views are set up. The dialog it shows stays up until billing
        // reports that it is initialised.
        billingProcessMethod();
        maping();
    }

    private void billingProcessMethod() {

        proDialog = new ProgressDialog(CreateJob_Activity.this);
        proDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot reach the form before callForPurchase dismisses the
        // dialog.
        proDialog.setCancelable(false);
        proDialog.show();

        // The handler callbacks arrive later and asynchronously. The purchase result reaches
        // onProductPurchased through onActivityResult below.
        billingPro = new BillingProcessor(CreateJob_Activity.this, PUBLISH_KEY,
                new BillingProcessor.IBillingHandler() {
                    @Override
                    public void onBillingInitialized() {
                        readyToPurchase = true;
                        Log.e("Purchas", "Purchase onBillingInitialized");
                        // The purchase prompt opens as soon as billing is ready, with no user
                        // action.
                        callForPurchase();
                    }

                    @Override
                    public void onPurchaseHistoryRestored() {
                        for (String sku : billingPro.listOwnedProducts())
                            Log.e("Purchas", "Purchase History");
                    }

                    @Override
                    public void onProductPurchased(String productId,
                                                   TransactionDetails details) {
                        // Both ids are trimmed before comparing, and only the configured product
                        // is recorded.
                        if (productId.trim().equals(getString(R.string.product_purchase_id).trim())) {
                            // Requires "user_Id" to hold a decimal integer string, because
                            // Integer.parseInt throws NumberFormatException on null or non-numeric
                            // text.
                            MySQLiteHalper.SaveInappPurchase(myHalper, Integer.parseInt(hashMap.get("user_Id")), productId.trim(), "yes");

                        }
                    }

                    @Override
                    public void onBillingError(int arg0, Throwable arg1) {
                        // Any billing error leaves the screen through onBackPressed, which plays
                        // the exit animation and finishes.
                        onBackPressed();
                    }

                });

    }

    /**
     * Dismisses the waiting dialog first, then launches the purchase flow for PRODUCT_ID. The
     * logged flag is the value returned by purchase().
     */
    void callForPurchase() {
        if (proDialog != null && proDialog.isShowing()) {
            proDialog.dismiss();
        }

        boolean flag = billingPro.purchase(CreateJob_Activity.this, PRODUCT_ID);
        Log.e("Purchas", "Purchase purchase: " + flag);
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

        // Hides the header's back and post buttons on this screen, leaving only the title.
        tv_back.setVisibility(View.GONE);
        tv_post.setVisibility(View.GONE);
        tv_titel.setText(getString(R.string.createjob_titel));

        tv_submit.setOnClickListener(this);

        tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_submit.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        et_jobdetail.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        et_jobdescritpion.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        et_phoneno.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        et_payrate.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        et_jobtitel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        et_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());

        et_payrate.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        et_jobtitel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());

        tv_jobtitel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_payrate.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_phoneno.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_jobdeacription.setTypeface(OpenHelvetica.getInstance(this)
                .getTypeFace());
        tv_jobdetail.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());


        // Both spinners start from the placeholder lists filled in onCreate.
        sp_country.setAdapter(new CreateJobSelectCountry_Adapter(this, coutryList));

        sp_city.setAdapter(new CreateJobSelectCity_Adapter(this, cityList));

        sp_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Position 0 is the placeholder. Otherwise the list index equals the position: for
                // example, position 2 reads coutryList.get(2), the second real country. That
                // country's id is sent to the task as a string.
                if (arg2 != 0) {
                    CityListSelectFromCountryAsyncTask citylistAsync = new CityListSelectFromCountryAsyncTask(
                            CreateJob_Activity.this, sp_city, cityList);
                    citylistAsync.execute("" + coutryList.get(arg2).getCountry_id());
                    coutry_id = coutryList.get(arg2).getCountry_id();
                } else {
                    // Back on the placeholder: the country id is cleared and the city list is cut
                    // down to its placeholder. A fresh adapter is set so the spinner shows the
                    // reduced list.
                    coutry_id = 0;
                    cityList.clear();
                    cityList.add(new CityList_Been(0, getString(R.string.createjob_selectcity), false));
                    sp_city.setAdapter(new CreateJobSelectCity_Adapter(CreateJob_Activity.this, cityList));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // As with countries, position 0 is the placeholder and maps to id 0.
                if (arg2 != 0) {
                    city_id = cityList.get(arg2).getCity_id();
                } else {
                    city_id = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.MyJob_CreateJob_submit:
                // Checks run in the order network, country, city, title, pay rate, email present,
                // email format, then description. The first one that fails shows its message and
                // nothing is saved. A missing network shows a dialog, and every other failure
                // shows a short toast.
                if (CheckInterNetConnection.isNetworkAvailable(CreateJob_Activity.this)) {
                    if (coutry_id != 0) {
                        if (city_id != 0) {
                            // The text is trimmed before the empty check, so whitespace-only input
                            // counts as blank. Phone number and job detail are never checked and
                            // may be sent empty.
                            if (!et_jobtitel.getText().toString().trim()
                                    .equalsIgnoreCase("")) {
                                if (!et_payrate.getText().toString()
                                        .trim().equalsIgnoreCase("")) {
                                    if (!et_email.getText().toString().trim()
                                            .equalsIgnoreCase("")) {
                                        if (isEmailValid(et_email.getText().toString().trim())) {

                                            if (!et_jobdescritpion.getText().toString().trim().equalsIgnoreCase("")) {
                                                Log.e("USet ID", "userID: " + hashMap.get("user_Id"));
                                                Log.e("Pay RAte", "userID: " + et_payrate.getText().toString());
                                                Log.e("USet ID", "userID: " + et_phoneno.getText().toString());
                                                Log.e("USet ID", "userID: " + coutry_id);
                                                Log.e("USet ID", "userID: " + city_id);
                                                CreateJob_Save_AsyncTask save = new CreateJob_Save_AsyncTask(this);
                                                // Arguments are passed by position in this order:
                                                // title, pay rate, phone, email, description,
                                                // detail, country id, city id, user id. Any change
                                                // here must match how the task reads its parameters.
                                                save.execute(et_jobtitel.getText().toString().trim(),
                                                        et_payrate.getText().toString().trim(),
                                                        et_phoneno.getText().toString().trim(),
                                                        et_email.getText().toString().trim(),
                                                        et_jobdescritpion.getText().toString().trim(),
                                                        et_jobdetail.getText().toString().trim(),
                                                        "" + coutry_id,
                                                        "" + city_id,
                                                        "" + hashMap.get("user_Id"));
                                            } else {
                                                Toast.makeText(
                                                        CreateJob_Activity.this,
                                                        getString(R.string.alert_jobdescription),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(
                                                    CreateJob_Activity.this,
                                                    getString(R.string.signup_invalidemail_alert),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(
                                                CreateJob_Activity.this,
                                                getString(R.string.email_blank_alert),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(
                                            CreateJob_Activity.this,
                                            getString(R.string.alert_payrate),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(
                                        CreateJob_Activity.this,
                                        getString(R.string.alert_jobtitel),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CreateJob_Activity.this,
                                    getString(R.string.alert_city), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Toast.makeText(CreateJob_Activity.this,
                                getString(R.string.alert_coutry), Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    new AlertDialog.Builder(this).setTitle("Alert!")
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
        // Sets the slide transition used when this screen closes. It is also reached from the
        // billing error callback.
        overridePendingTransition(R.anim.left_side_in,R.anim.right_slide_out);
        finish();
    }

    // check email format
    private boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;

        // CASE_INSENSITIVE lets [A-Z] also match lowercase endings such as "com".
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first chance at every result. The default handling runs
        // only when the result is not part of its purchase flow.
        if (!billingPro.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
}
