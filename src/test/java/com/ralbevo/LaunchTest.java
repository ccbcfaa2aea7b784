/*
 * Tests the splash screen's routing. After its delay, the splash finishes and starts the home tabs
 * when a network is active, or the no-connection screen when none is. On that screen, retry shows
 * an alert while offline; once a connected network is set, it finishes and starts the home tabs.
 */
package com.ralbevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.NetConnectionCheck.NetConnectionActivity;
import com.ralbevo.joblistingapp.MainActivity;
import com.ralbevo.joblistingapp.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

public class LaunchTest extends AppTestBase {

	private Activity afterSplash() throws Exception {
		Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Advances the paused looper's clock by two seconds so the splash's delayed step runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(true, splash.isFinishing());
		return follow();
	}

	@Test
	public void splashOpensHomeTabsWhenOnline() throws Exception {
		Activity home = afterSplash();
		assertEquals(HomeScreen_TabActivity.class, home.getClass());
		// The search tab lists the four countries from the service.
		assertEquals(4, ((ListView) tab(home).findViewById(R.id.HomeScreen_JobSearch_listView)).getCount());
	}

	@Test
	public void splashOpensNoConnectionScreenAndRetryWaitsForNetwork() throws Exception {
		offline();
		Activity screen = afterSplash();
		assertEquals(NetConnectionActivity.class, screen.getClass());

		click(screen, R.id.NetConnection_retry);
		assertEquals(app.getString(R.string.alert_netconnection), alert());
		assertEquals(false, screen.isFinishing());

		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi NetworkInfo lets the next retry's check pass.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		click(screen, R.id.NetConnection_retry);
		assertEquals(true, screen.isFinishing());
		assertEquals(HomeScreen_TabActivity.class.getName(), started().getComponent().getClassName());
	}
}
