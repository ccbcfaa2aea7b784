/*
 * Saves, reads and erases a signed-in user's id, names and email in a named SharedPreferences
 * file. Callers pass the same file name to all three methods. The settings screen treats a
 * non-null user id read back from that file as being signed in.
 */
package com.ralbevo.Session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionStore {

	public static final String USER_ID = "user_Id";
	public static final String USER_FIRSTNAME = "user_FirstName";
	public static final String USER_LASTNAME = "user_LastName";
	public static final String EMAIL_ID = "email_Id";

	public static boolean save(Context context, String pre_Name,
			String user_ID, String user_FirstName, String user_LastName,
			String E_Id) {

		// Mode 0 keeps the file private to the app. commit writes synchronously and returns false
		// if the write fails.
		SharedPreferences session_Perferences = context.getSharedPreferences(
				pre_Name, 0);
		SharedPreferences.Editor mEditor = session_Perferences.edit();
		mEditor.putString(USER_ID, user_ID);
		mEditor.putString(USER_FIRSTNAME, user_FirstName);
		mEditor.putString(USER_LASTNAME, user_LastName);
		mEditor.putString(EMAIL_ID, E_Id);
		return mEditor.commit();
	}

	/**
	 * The map always holds all four keys; any value that was never saved comes back as null.
	 */
	public static HashMap<String, String> getUserDetails(Context context,
			String name) {

		SharedPreferences pref = context.getSharedPreferences(name, 0);
		HashMap<String, String> user = new HashMap<String, String>();
		user.put(USER_ID, pref.getString(USER_ID, null));
		user.put(USER_FIRSTNAME, pref.getString(USER_FIRSTNAME, null));
		user.put(USER_LASTNAME, pref.getString(USER_LASTNAME, null));
		user.put(EMAIL_ID, pref.getString(EMAIL_ID, null));

		return user;

	}

	public static void clear(Context context, String name) {
		SharedPreferences session_Perferences = context.getSharedPreferences(
				name, 0);
		SharedPreferences.Editor mEditor = session_Perferences.edit();
		// This erases every key in that file, not only the four user keys.
		mEditor.clear();
		mEditor.commit();

	}

}
