/*
 * Downloads a URL and parses the whole UTF-8 body as one JSONObject; any network, read or parse
 * failure is only logged and yields null, so callers must check for null.
 */
package com.lannevio.amthalmeaning;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class JSONfunctions {
	public static JSONObject getJSONfromURL(String url) {
		JSONObject json = null;
		try {
			// Blocking network call; Android refuses it on the UI thread, so call this from a
			// worker thread.
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			reader.close();
			connection.disconnect();
			json = new JSONObject(sb.toString());
		} catch (Exception e) {
			Log.e("log_tag", "Error reading data " + e.toString());
		}
		return json;
	}
}
