// Stand-in for Google Play services' SubmitScoreResult: the Play Games service's answer to a submitted score.
package com.google.android.gms.games.leaderboard;

public final class SubmitScoreResult {

	public static final class Result {

		public final long rawScore;
		public final String formattedScore;
		public final boolean newBest;

		public Result(long rawScore, String formattedScore, boolean newBest) {
			this.rawScore = rawScore;
			this.formattedScore = formattedScore;
			this.newBest = newBest;
		}
	}

	private final String mLeaderboardId;
	private final String mPlayerId;
	private final int mStatusCode;
	private final Result[] mScoreResults;

	public SubmitScoreResult(String leaderboardId, String playerId, int statusCode, Result[] scoreResults) {
		mLeaderboardId = leaderboardId;
		mPlayerId = playerId;
		mStatusCode = statusCode;
		mScoreResults = scoreResults;
	}

	public String getLeaderboardId() {
		return mLeaderboardId;
	}

	public String getPlayerId() {
		return mPlayerId;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	// 0 daily, 1 weekly, 2 all time; null where that time span has no result.
	public Result getScoreResult(int timeSpan) {
		return mScoreResults[timeSpan];
	}
}
