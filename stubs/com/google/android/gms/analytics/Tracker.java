// Stand-in for Google's analytics SDK, which can't be had here: it logs each event it receives.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> event) {
		// Only logs; the real one sends hits.
		Log.i("GoogleAnalytics", trackingId + " " + event);
	}
}
