// Stand-in for Google Play services' LeaderboardScoreBuffer.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class LeaderboardScoreBuffer extends DataBuffer<LeaderboardScore> {

	/**
	 * Takes a plain list here, while the Play services buffer wraps a DataHolder.
	 */
	public LeaderboardScoreBuffer(List<LeaderboardScore> items) {
		super(items);
	}
}
