// Stand-in for Google Play services' GamesClient, the sign-in service: signedInPlayer is the account signed in on this device;
// with nobody signed in, connect() fails with the sign-in screen as its resolution.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;

public final class GamesClient {

	public static Player signedInPlayer = null;

	public static final class Builder {

		private final GooglePlayServicesClient.ConnectionCallbacks mCallbacks;
		private final GooglePlayServicesClient.OnConnectionFailedListener mFailedListener;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			mCallbacks = callbacks;
			mFailedListener = failedListener;
		}

		public GamesClient create() {
			return new GamesClient(mCallbacks, mFailedListener);
		}
	}

	private final GooglePlayServicesClient.ConnectionCallbacks mCallbacks;
	private final GooglePlayServicesClient.OnConnectionFailedListener mFailedListener;
	private boolean mConnected = false;

	private GamesClient(GooglePlayServicesClient.ConnectionCallbacks callbacks,
			GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
		mCallbacks = callbacks;
		mFailedListener = failedListener;
	}

	/**
	 * Calls back at once, inside connect(), unlike Play services, whose connect() returns first
	 * and reports the result later.
	 */
	public void connect() {
		if (signedInPlayer == null) {
			mFailedListener.onConnectionFailed(new ConnectionResult(new Intent("com.google.android.gms.games.SIGN_IN")));
			return;
		}
		mConnected = true;
		mCallbacks.onConnected(null);
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public Player getCurrentPlayer() {
		return signedInPlayer;
	}

	public void signOut() {
		signedInPlayer = null;
	}
}
