// Stand-in for Google Play services' OnLeaderboardMetadataLoadedListener.
package com.google.android.gms.games.leaderboard;

public interface OnLeaderboardMetadataLoadedListener {

	void onLeaderboardMetadataLoaded(int statusCode, LeaderboardBuffer leaderboards);
}
