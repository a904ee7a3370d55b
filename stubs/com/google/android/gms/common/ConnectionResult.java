// Stand-in for Google Play services' ConnectionResult: a failed connection and the screen, if any, that resolves it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {

	private final Intent mResolution;

	public ConnectionResult(Intent resolution) {
		mResolution = resolution;
	}

	public boolean hasResolution() {
		return mResolution != null;
	}

	/**
	 * Uses startActivityForResult; Play services sends a PendingIntent.
	 */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		activity.startActivityForResult(mResolution, requestCode);
	}
}
