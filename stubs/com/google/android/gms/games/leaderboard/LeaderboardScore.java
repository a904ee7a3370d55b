// Stand-in for Google Play services' LeaderboardScore: a score as the Play Games service returns it.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

public final class LeaderboardScore {

	private final long mRank;
	private final String mDisplayRank;
	private final long mRawScore;
	private final String mDisplayScore;
	private final long mTimestampMillis;
	private final Player mScoreHolder;

	public LeaderboardScore(long rank, String displayRank, long rawScore, String displayScore, long timestampMillis,
			Player scoreHolder) {
		mRank = rank;
		mDisplayRank = displayRank;
		mRawScore = rawScore;
		mDisplayScore = displayScore;
		mTimestampMillis = timestampMillis;
		mScoreHolder = scoreHolder;
	}

	public long getRank() {
		return mRank;
	}

	public String getDisplayRank() {
		return mDisplayRank;
	}

	public long getRawScore() {
		return mRawScore;
	}

	public String getDisplayScore() {
		return mDisplayScore;
	}

	public long getTimestampMillis() {
		return mTimestampMillis;
	}

	public Player getScoreHolder() {
		return mScoreHolder;
	}
}
