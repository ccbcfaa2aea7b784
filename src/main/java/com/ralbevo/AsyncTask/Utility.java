/*
 * Sends a JSON body by HTTP POST and returns the reply text decoded as UTF-8.
 */
package com.ralbevo.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utility {

	/**
	 * Posts the JSON text to url and returns the reply body.
	 */
	public static String postRequest(String url, String json) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			OutputStream out = connection.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();

			// For a reply status of 400 or more getInputStream throws an IOException, which passes
			// to the caller; only the finally block runs here.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			// Copies the reply in chunks of up to 4096 bytes until read returns -1 at the end of
			// the stream.
			while ((read = in.read(buffer)) != -1) {
				body.write(buffer, 0, read);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs both after a normal return and after any exception.
			connection.disconnect();
		}
	}
}
