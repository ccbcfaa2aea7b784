/*
 * Connects the billing library so that a purchase of the configured product is recorded locally
 * and leads to the job creation screen. The constructor loads the user's saved details and the
 * local database helper before it creates the billing processor, because the purchase callback
 * reads both. On a matching product ID, the callback stores a row marked "yes" for the user,
 * starts the creation activity and sets a flag on the job list screen.
 */
package com.ralbevo.Comman;

import android.content.Context;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ralbevo.CreateJob.CreateJob_Activity;
import com.ralbevo.Home.HomeScreen_MyJobList_Activity;
import com.ralbevo.Session.MySQLiteHalper;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class InAppPurchase 
{
	private BillingProcessor billingPro;
	Context context;
	private MySQLiteHalper myHalper;
	private HashMap<String, String> hashMap = new HashMap<String, String>();
	public InAppPurchase(Context context)
	{
		this.context=context;
		myHalper = new MySQLiteHalper(context, 1);
		hashMap = SessionStore.getUserDetails(context,Comman.preName);
		billingProcessMethod();
	}
	private void billingProcessMethod()
	{
        // Uses the shared Comman.context rather than the constructor's context, so that field must
        // be set before construction.
        billingPro = new BillingProcessor(Comman.context, context.getString(R.string.publish_key), new BillingProcessor.IBillingHandler() 
		{
            @Override
            public void onBillingError(int errorCode, Throwable error) {}
            @Override
            public void onBillingInitialized() {}
            @Override
            public void onPurchaseHistoryRestored() 
            {
                for (String sku : billingPro.listOwnedProducts()) {}
            }
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) 
            {
            	if(productId.trim().equals(context.getString(R.string.product_purchase_id).trim()))
					{	
						// user_Id must be present and numeric in the session map, or parseInt
						// throws.
						MySQLiteHalper.SaveInappPurchase(myHalper, Integer.parseInt(hashMap.get("user_Id")), productId.trim(),"yes");
						callIntent();
						HomeScreen_MyJobList_Activity.value=1;	
					}	
            }
        });
	}
	public void callIntent() 
	{
			Intent intent = new Intent(context, CreateJob_Activity.class);
			context.startActivity(intent);
	}
}
