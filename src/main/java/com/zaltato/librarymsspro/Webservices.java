package com.zaltato.librarymsspro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls to the content server.
 */
public class Webservices {

	/** True when the phone has a connected network. */
	@SuppressWarnings("deprecation")
	public static boolean isInternetOn(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * GETs the url and returns the body. An unreachable server or an error answer (4xx, 5xx)
	 * throws, so the caller keeps what it had.
	 */
	public static String ApiCallGet(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// An error answer throws here, before any of the body is read.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in 4096 byte chunks until read returns -1.
			for (int count; (count = in.read(buffer)) != -1;) {
				body.write(buffer, 0, count);
			}
			in.close();
			// Decoded as UTF-8, whatever charset the server declares.
			return body.toString("UTF-8");
		} finally {
			// Runs even when reading throws.
			connection.disconnect();
		}
	}
}
