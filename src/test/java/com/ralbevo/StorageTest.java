/*
 * Exercises the two local stores the app uses directly. SessionStore keeps user details under a
 * name; MySQLiteHalper's in-app purchase table has static methods that take the helper and return
 * cursors or counts of affected rows.
 */
package com.ralbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Session.MySQLiteHalper;
import com.ralbevo.Session.SessionStore;

import org.junit.Test;

public class StorageTest extends AppTestBase {

	/**
	 * Reads the count and closes the cursor in one step, so assertions leave no cursor open.
	 */
	private static int count(Cursor cursor) {
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	@Test
	public void sessionIsSavedUnderItsNameAndClearedWhole() {
		SessionStore.save(app, Comman.preName, "7", "Ann", "Lee", "ann@mail.com");
		assertEquals("7", SessionStore.getUserDetails(app, Comman.preName).get(SessionStore.USER_ID));
		// Details live under the name passed in, so another name has no user id.
		assertNull(SessionStore.getUserDetails(app, "other").get(SessionStore.USER_ID));

		// Saving null for a field replaces the earlier value, so reading it gives null.
		SessionStore.save(app, Comman.preName, "7", null, "Lee", "ann@mail.com");
		assertNull(SessionStore.getUserDetails(app, Comman.preName).get(SessionStore.USER_FIRSTNAME));

		SessionStore.clear(app, Comman.preName);
		assertNull(SessionStore.getUserDetails(app, Comman.preName).get(SessionStore.USER_ID));
		assertNull(SessionStore.getUserDetails(app, Comman.preName).get(SessionStore.EMAIL_ID));
	}

	@Test
	public void purchaseRowsAreKeptPerUserAndDeletedByUser() {
		MySQLiteHalper helper = new MySQLiteHalper(app, 1);
		// Each save inserts a new row, even for the same user and item, so user 7 ends with two
		// rows; the returned value is the new row's id.
		long first = MySQLiteHalper.SaveInappPurchase(helper, 7, "post_job", "yes");
		MySQLiteHalper.SaveInappPurchase(helper, 7, "post_job", "yes");
		MySQLiteHalper.SaveInappPurchase(helper, 8, "post_job", "yes");
		assertEquals(3, count(MySQLiteHalper.getAllInappPurchase(helper)));
		assertEquals(2, count(MySQLiteHalper.getInappPurchase(helper, 7)));

		// Update matches by row id and returns the number of rows changed: 1 for the first row and
		// 0 for id 99.
		assertEquals(1, MySQLiteHalper.updateInappPurchase(helper, (int) first, 7, "post_job", "no"));
		assertEquals(0, MySQLiteHalper.updateInappPurchase(helper, 99, 7, "post_job", "no"));

		// Deleting by user removes both of user 7's rows and keeps user 8's row.
		assertEquals(2, MySQLiteHalper.deleteInappPurchase(helper, 7));
		assertEquals(0, count(MySQLiteHalper.getInappPurchase(helper, 7)));
		assertEquals(1, count(MySQLiteHalper.getAllInappPurchase(helper)));

		// A helper made with 2 as its second argument reads no rows.
		assertEquals(0, count(MySQLiteHalper.getAllInappPurchase(new MySQLiteHalper(app, 2))));
	}
}
