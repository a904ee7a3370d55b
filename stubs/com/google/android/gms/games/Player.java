// Stand-in for Google Play services' Player: a player as the Play Games service returns it.
package com.google.android.gms.games;

import android.net.Uri;

public final class Player {

	private final String mPlayerId;
	private final String mDisplayName;
	private final long mRetrievedTimestamp;
	private final Uri mIconImageUri;
	private final Uri mHiResImageUri;

	public Player(String playerId, String displayName, long retrievedTimestamp, Uri iconImageUri, Uri hiResImageUri) {
		mPlayerId = playerId;
		mDisplayName = displayName;
		mRetrievedTimestamp = retrievedTimestamp;
		mIconImageUri = iconImageUri;
		mHiResImageUri = hiResImageUri;
	}

	public String getPlayerId() {
		return mPlayerId;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public long getRetrievedTimestamp() {
		return mRetrievedTimestamp;
	}

	public Uri getIconImageUri() {
		return mIconImageUri;
	}

	public Uri getHiResImageUri() {
		return mHiResImageUri;
	}

	public boolean hasIconImage() {
		return mIconImageUri != null;
	}

	public boolean hasHiResImage() {
		return mHiResImageUri != null;
	}
}
