// Stand-in for Google Play services' Leaderboard: a leaderboard as the Play Games service returns it.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

public final class Leaderboard {

	private final String mLeaderboardId;
	private final String mDisplayName;
	private final int mScoreOrder;
	private final Uri mIconImageUri;

	public Leaderboard(String leaderboardId, String displayName, int scoreOrder, Uri iconImageUri) {
		mLeaderboardId = leaderboardId;
		mDisplayName = displayName;
		mScoreOrder = scoreOrder;
		mIconImageUri = iconImageUri;
	}

	public String getLeaderboardId() {
		return mLeaderboardId;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public int getScoreOrder() {
		return mScoreOrder;
	}

	public Uri getIconImageUri() {
		return mIconImageUri;
	}
}
