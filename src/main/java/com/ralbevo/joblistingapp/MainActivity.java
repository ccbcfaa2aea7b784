/*
 * Splash screen that records the display size in Comman's static fields, waits two seconds, then
 * opens the home tabs when a network is available or the no-connection screen otherwise. Either
 * way it finishes itself so back navigation skips it, and onDestroy drops the pending callback.
 */
package com.ralbevo.joblistingapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.NetConnectionCheck.NetConnectionActivity;

public class MainActivity extends Activity {

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Raw pixel counts of the default display, e.g. 1080 wide by 1920 high on such a screen.
		Comman.DEVICE_HEIGHT = dm.heightPixels;
		Comman.DEVICE_WIDTH  = dm.widthPixels;

		// Show the splash screen for two seconds, then continue depending on connectivity
		handler=new Handler();
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run() 
			{
				// Connectivity is checked when the delay ends, not at launch, so a connection that
				// comes up during the splash still leads home.
				if(CheckInterNetConnection.isNetworkAvailable(MainActivity.this))
				{
					Intent intent=new Intent(MainActivity.this,HomeScreen_TabActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.right_slide_in, R.anim.left_side_out);
					finish();
				}
				else
				{
					Intent intent=new Intent(MainActivity.this,NetConnectionActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.right_slide_in, R.anim.left_side_out);
					finish();
				}
			}
		}, 2000);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash screen before the delay ends cancels the next screen.
		handler.removeCallbacksAndMessages(null);
	}
}
