/*
 * Runs the my-jobs tab. Each onResume reloads the session user map. If the device is online and
 * the user is logged in, it starts MyJobListAynceTask with the user id, the static swipe list and
 * the alert text. A logged-out user gets a login prompt in the alert view. Offline, a dialog
 * appears, and dismissing it shows a first-job hint. Post-job taps pass the same network and login
 * checks as the search tab before CreateJob_Activity opens. A billing handler mirrors the search
 * tab's: it records a purchase of the configured product and sets the static value flag.
 */
package com.ralbevo.Home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ralbevo.AsyncTask.MyJobListAynceTask;
import com.ralbevo.Been.Country_JobList_Been;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.CreateJob.CreateJob_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.MySQLiteHalper;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.SwipeListView.SwipeListView;
import com.ralbevo.joblistingapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeScreen_MyJobList_Activity extends Activity implements View.OnClickListener {
    /**
     * Static, like the search tab's list, so code outside this activity can reach the current
     * swipe list.
     */
    public  static  SwipeListView lv_listView;
    private TextView tv_back,tv_titel,tv_post,tv_selectCoutry,tv_alert;
    private String PUBLISH_KEY;
    private String PRODUCT_ID;
    private String SUBSCRIPTION_ID;
    private BillingProcessor billingPro1;
    private HashMap<String,String> hashMap=new HashMap<>();
    public static List<Country_JobList_Been> myJobList=new ArrayList<>();
    private MySQLiteHalper myHalper = new MySQLiteHalper(this, 1);
    private Cursor cursor = null;
    private boolean readyToPurchase=false;
    /**
     * A static flag shared across activities: it is set to 1 after a completed purchase here or on
     * the search tab and reset to 0 by billingProcessMethod; onResume only logs it.
     */
    public static int value = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_myjoblist_screen);

        PUBLISH_KEY = getString(R.string.publish_key);
        PRODUCT_ID = getString(R.string.product_purchase_id);

        maping();
        callingWebService();

    }

    private void billingProcessMethod() {
        Log.e("Heloooo ","billingProcessMethod");
        // Cleared before the new processor is built, so a 1 from an earlier purchase does not
        // carry into this session.
        value=0;
        // Like the search tab, this relies on Comman.context having been set by
        // HomeScreen_TabActivity.
        billingPro1 = new BillingProcessor(Comman.context, PUBLISH_KEY, new BillingProcessor.IBillingHandler() {

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {

                if (productId.trim().equals(getString(R.string.product_purchase_id).trim())) {
                    // Needs a numeric user_Id in the session map; Integer.parseInt throws
                    // NumberFormatException on a missing or non-numeric value.
                    MySQLiteHalper.SaveInappPurchase(myHalper, Integer.parseInt(hashMap.get("user_Id")),
                            productId.trim(), "yes");

                    callIntent();
                    // Set after CreateJob_Activity is started, so the flag is 1 by the time this
                    // tab resumes again.
                    value=1;

                }
            }

            @Override
            public void onPurchaseHistoryRestored() {
                for (String sku : billingPro1.listOwnedProducts()) {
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

    private void callingWebService() {

    }

    public void callIntent() {
        Intent intent=new Intent(this, CreateJob_Activity.class);
        startActivity(intent);

    }

    private void maping() {
        tv_back = (TextView)findViewById(R.id.Header_Back);
        tv_titel = (TextView)findViewById(R.id.Header_Titel);
        tv_post = (TextView)findViewById(R.id.Header_PostNewJob);

        tv_alert = (TextView)findViewById(R.id.HomeScreen_myJob_alert);
        lv_listView = (SwipeListView)findViewById(R.id.HomeScreen_myJob_listView);

        // INVISIBLE keeps the back control's space, so the header layout matches the other tabs.
        tv_back.setVisibility(View.INVISIBLE);

        tv_titel.setText(getString(R.string.homescreen_myjob));

        tv_post.setOnClickListener(this);

        tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_post.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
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
     * The login test reads the map loaded in the latest onResume; without a user_Id only a toast
     * appears and nothing opens.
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Must come before the branch below, which depends on user_Id, and login can change while
        // another tab is in front.
        hashMap = SessionStore.getUserDetails(this,Comman.preName);
        Log.e("Heloo","Heloo: "+value);

        // Because this runs on every resume, returning to the tab fetches the job list again with
        // a new task, since each AsyncTask runs only once.
        if(CheckInterNetConnection.isNetworkAvailable(this)) {

            if(hashMap.get("user_Id")==null){
                tv_alert.setVisibility(View.VISIBLE);
                tv_alert.setText(getString(R.string.alert_login));
            }else {

                MyJobListAynceTask myjob = new MyJobListAynceTask(this, lv_listView, tv_alert);
                // Reached only when online and logged in; the user id string is the task's single
                // execute parameter.
                myjob.execute(hashMap.get("user_Id"));
            }
        }else {
            new AlertDialog.Builder(this)
                    .setTitle("Alert!")
                    .setMessage(getString(R.string.alert_netconnection))
                    .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                        // The hint is set only after the user dismisses the dialog, not when the
                        // dialog appears.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            tv_alert.setVisibility(View.VISIBLE);
                            tv_alert.setText("Post your first job by clicking on create job icon on top right corner.");
                        }
                    }).show();
        }




    }
}
