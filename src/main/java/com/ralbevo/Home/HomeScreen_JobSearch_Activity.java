/*
 * Runs the search-job tab. onCreate wires the shared header and starts CountryListAsyncTask with
 * the static list view. Each onResume reloads the session user map and rebinds the list to the
 * static countryList. A tap on the post-job header checks the network, then needs a logged-in user
 * id before it opens CreateJob_Activity. A billing handler, on purchase of the configured product,
 * saves it for the user in SQLite, opens job creation and sets HomeScreen_MyJobList_Activity.value
 * to 1.
 */
package com.ralbevo.Home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ralbevo.Adapter.Home_SearchJobCountry_Adapter;
import com.ralbevo.AsyncTask.CountryListAsyncTask;
import com.ralbevo.Been.CountryList_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.CreateJob.CreateJob_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.MySQLiteHalper;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeScreen_JobSearch_Activity extends Activity implements View.OnClickListener {
    /**
     * Static so the list task and adapter code can reach it; it holds the view of whichever
     * instance last ran maping.
     */
    public  static ListView lv_listView;
    private TextView tv_back,tv_titel,tv_post,tv_selectCoutry;
    private String PUBLISH_KEY;
    private String PRODUCT_ID;
    private String SUBSCRIPTION_ID;
    private BillingProcessor billingPro;
    private HashMap<String,String> hashMap=new HashMap<>();
    /**
     * Static, so its contents outlive any one instance; onResume wraps whatever it holds at that
     * moment in a fresh adapter.
     */
    public static List<CountryList_Been> countryList=new ArrayList<>();
    private MySQLiteHalper myHalper = new MySQLiteHalper(this, 1);
    private Cursor cursor = null;
    private boolean readyToPurchase=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home_screen__job_search);

        PUBLISH_KEY = getString(R.string.publish_key);
        PRODUCT_ID=getString(R.string.product_purchase_id);


        maping();
        // maping must run first, because callingWebService passes lv_listView, which is only
        // assigned inside maping.
        callingWebService();
    }

    private void callingWebService() {
        CountryListAsyncTask country=new CountryListAsyncTask(this,lv_listView);
        country.execute();
    }

    private void maping() {
        tv_back = (TextView)findViewById(R.id.Header_Back);
        tv_titel = (TextView)findViewById(R.id.Header_Titel);
        tv_post = (TextView)findViewById(R.id.Header_PostNewJob);

        tv_selectCoutry = (TextView)findViewById(R.id.HomeScreen_JobSearch_selectCoutry);
        lv_listView = (ListView)findViewById(R.id.HomeScreen_JobSearch_listView);

        tv_back.setOnClickListener(this);
        tv_post.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the back control's space in the header, so the title
        // and post controls stay where they are.
        tv_back.setVisibility(View.INVISIBLE);

        tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_post.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
    }

    private void billingProcessMethod() {

         // The processor is built with Comman.context, which HomeScreen_TabActivity sets in its
         // onCreate, so this depends on the tab host having been created first.
         billingPro= new BillingProcessor(Comman.context, PUBLISH_KEY, new BillingProcessor.IBillingHandler() {

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {

                // Both ids are trimmed before comparing; any other product id is ignored.
                if(productId.trim().equals(getString(R.string.product_purchase_id).trim())){
                    // This needs the session map to hold a numeric user_Id; Integer.parseInt
                    // throws NumberFormatException if it is missing or not a number.
                    MySQLiteHalper.SaveInappPurchase(myHalper, Integer.parseInt(hashMap.get("user_Id")),
                            productId.trim(),"yes");

                    callIntent();
                    // A static flag on the my-jobs tab, set here after CreateJob_Activity has been
                    // started; that tab resets it to 0 when it builds its own processor.
                    HomeScreen_MyJobList_Activity.value=1;
                }
            }

                @Override
                public void onPurchaseHistoryRestored() {
                    for (String sku : billingPro.listOwnedProducts()) {
                    }

                }

            @Override
            public void onBillingError(int errorCode, Throwable error) {

            }

            @Override
            public void onBillingInitialized() {
                readyToPurchase = true;
            }
        });

    }

    public void callIntent() {
        Intent intent=new Intent(this, CreateJob_Activity.class);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.Header_Back:
                onBackPressed();
                break;
            case R.id.Header_PostNewJob:

                if(CheckInterNetConnection.isNetworkAvailable(this)) {
                    If_userIsnull();
                }
                else
                {
                    new AlertDialog.Builder(this)
                            .setTitle("Alert!")
                            .setMessage(getString(R.string.alert_netconnection))
                            .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();

                }
                break;
        }
    }

    /**
     * Posting needs a logged-in user: a non-null user_Id in the session map opens
     * CreateJob_Activity, otherwise only a toast appears. The map is the one loaded in onResume,
     * so a login made on the settings tab counts once this tab resumes.
     */
    private void If_userIsnull() {

        if(hashMap.get("user_Id")!=null) {
            Intent intent=new Intent(this, CreateJob_Activity.class);
            startActivity(intent);

        }else {
            Toast.makeText(this,"Please login from setting to post new job.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The billing processor gets first claim on results from its purchase flow; only results
        // it does not handle reach the default implementation.
        if (!billingPro.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is reloaded on every resume rather than once, so post-job checks see the current
        // login state.
        hashMap = SessionStore.getUserDetails(this,Comman.preName);

        // A new adapter is built on every resume, so the list shows countryList as it stands now.
        lv_listView.setAdapter(new Home_SearchJobCountry_Adapter(this, R.layout.countrylist_row, countryList));
    }

    @Override
    protected void onDestroy() {
        // A null check is needed because billingPro is only created by billingProcessMethod;
        // release unbinds the billing service before the activity goes away.
        if (billingPro != null)
            billingPro.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
