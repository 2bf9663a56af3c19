package com.lorrevio.common;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.lorrevio.basebuilditup.R;

import java.util.HashMap;
import java.util.Map;

//Analytics: the app's events go to its tracker
public class GA {

	//sends an event (category, action, label) for the app's tracking id
	public static void writeEvent(Activity activity, String category, String action, String label) {
		Map<String, String> event = new HashMap<String, String>();
		event.put("&t", "event");	//the library's hit type and parameter keys
		event.put("&ec", category);
		event.put("&ea", action);
		event.put("&el", label);
		// Every event makes a new tracker for the tracking id in the resources. Nothing is kept
		// between calls.
		GoogleAnalytics.getInstance(activity).newTracker(activity.getString(R.string.ga_trackingId)).send(event);
	}
}
