/*
 * Submits a new job post and, when the server accepts it, removes the user's stored in-app
 * purchase row and consumes the purchase through BillingProcessor. The constructor prepares the
 * progress dialog, a MySQLiteHalper, the saved user details from SessionStore and the billing
 * processor, so all of them exist before execute runs. doInBackground sends a "create_new_job"
 * request from nine positional params and stores the reply's status and message in fields;
 * onPostExecute reads those fields and ignores its null argument. Status "200" shows a toast,
 * deletes the purchase row, consumes the product and finishes the activity; another non-empty
 * status shows an alert, and an empty status shows a toast.
 */
package com.ralbevo.AsyncTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Session.MySQLiteHalper;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

import org.json.JSONObject;

public class CreateJob_Save_AsyncTask extends AsyncTask<String, Integer,String> {
	private BillingProcessor billingPro;
	Context context;
	ProgressDialog progressDialog;
	MySQLiteHalper myHalper;
	/**
	 * An empty status means no usable reply: it is set only after the request and JSON parse
	 * succeed, so any exception before that leads to the server-error toast.
	 */
	String status = "", message = "";
	private HashMap<String, String> hashMap = new HashMap<String, String>();

	public CreateJob_Save_AsyncTask(Context contex) {
		context = contex;
		progressDialog = new ProgressDialog(contex);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		myHalper = new MySQLiteHalper(context, 1);
		hashMap = SessionStore.getUserDetails(contex, Comman.preName);
		// The billing processor is created here so that it already exists when onPostExecute calls
		// consumePurchase.
		billingProcessMethod();
	}

	@Override
	protected String doInBackground(String... params) {

		try {
			JSONObject json = new JSONObject();
			json.put("case", "create_new_job");
			// Order of params: title, pay rate, phone, email, description, additional details,
			// country id, city id, user id; indices 1, 6, 7 and 8 must parse as integers, e.g. a
			// pay rate of "abc" throws and leaves status empty.
			json.put("Job_Title", params[0]);
			json.put("Pay_Rate", Integer.parseInt(params[1]));
			json.put("Phone_number", params[2]);
			json.put("email_address", params[3]);
			json.put("Job_Description", params[4]);
			json.put("Additional_Details", params[5]);
			json.put("County_id", Integer.parseInt(params[6]));
			json.put("City_id", Integer.parseInt(params[7]));
			json.put("user_id", Integer.parseInt(params[8]));

			String response = Utility.postRequest(Comman.URL, json.toString());
			JSONObject jObject = new JSONObject(response);
			// If "status" is present but "message" is not, status is kept and message stays empty,
			// so onPostExecute still follows the status branch with a blank text.
			status = jObject.getString("status");
			message = jObject.getString("message");

		} catch (Exception e) {
			Log.e("Exception ", "Exception: " + e.getMessage());
		}

		// The outcome travels in the status and message fields, not in the return value.
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if ((progressDialog != null) && (!progressDialog.isShowing())) 
			progressDialog.show();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();

		if (!status.equalsIgnoreCase("")) {
			if (status.equalsIgnoreCase("200")) {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				// The session map must hold a numeric "user_Id", and context must be an Activity
				// for the finish call below.
				MySQLiteHalper.deleteInappPurchase(myHalper, Integer.parseInt(hashMap.get("user_Id")));
				
				// The result of the consume call is only logged; the activity finishes either way.
				boolean bbb=billingPro.consumePurchase(context.getString(R.string.product_purchase_id));
				Log.e("PPPPP","Cunsuption: "+bbb);
				((Activity) context).finish();
				
			} else {
				new AlertDialog.Builder(context)
						.setCancelable(false)
						.setTitle(context.getString(R.string.alert_titel))
						.setMessage(message)
						.setNeutralButton("Ok",new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,int which) {
									
									}
								}).show();
			}
		} else {
			Toast.makeText(context, "Server error.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Builds the processor with the publish key from resources; all handler callbacks are empty,
	 * so nothing here reacts to purchases, errors or initialization.
	 */
	private void billingProcessMethod() {
		Log.e("Heloooo ","billingProcessMethod");
		billingPro = new BillingProcessor(context, context.getString(R.string.publish_key), new BillingProcessor.IBillingHandler() {
					@Override
					public void onProductPurchased(String productId,TransactionDetails details) 
					{
					}

					@Override
					public void onPurchaseHistoryRestored() 
					{
						for (String sku : billingPro.listOwnedProducts()) {
						}
						
					}

					@Override
					public void onBillingError(int errorCode,Throwable error) 
					{
					}

					@Override
					public void onBillingInitialized() 
					{
					}
				});
	}

}
