/*
 * Sends a user's new first and last name and, on a 200 reply, writes them into the saved session
 * before the inherited toast and finish.
 */
package com.ralbevo.AsyncTask;

import android.content.Context;

import com.ralbevo.Comman.Comman;
import com.ralbevo.Session.SessionStore;

import org.json.JSONObject;

/**
 * Updates the user's names; execute(firstName, lastName, userId). On 200 the session gets the new
 * names and the screen closes.
 */
public class UpdateProfileAsyncTask extends StatusAsyncTask {

	String firstName, lastName, userId;

	public UpdateProfileAsyncTask(Context contex) {
		super(contex);
	}

	@Override
	JSONObject request(String... params) throws Exception {
		// The arguments are kept in fields because onSuccess runs later on the main thread and
		// needs them to rewrite the session.
		firstName = params[0];
		lastName = params[1];
		userId = params[2];
		JSONObject json = new JSONObject();
		json.put("case", "update_profile");
		json.put("first_name", params[0]);
		json.put("last_name", params[1]);
		json.put("user_id", Integer.parseInt(params[2]));
		return json;
	}

	@Override
	void onSuccess() {
		// The email is read back from the current session, so saving the new names leaves it
		// unchanged.
		SessionStore.save(context, Comman.preName, userId, firstName, lastName,
				SessionStore.getUserDetails(context, Comman.preName).get(SessionStore.EMAIL_ID));
		super.onSuccess();
	}
}
