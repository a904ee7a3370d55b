// Stand-in for Google Play services' Achievement: an achievement as the Play Games service returns it.
package com.google.android.gms.games.achievement;

import android.net.Uri;

import com.google.android.gms.games.Player;

/**
 * Achievements are built here through a public constructor and returned unchanged by plain
 * getters, unlike Google Play services, where Achievement is an interface that the games client
 * implements and fills.
 */
public final class Achievement {

	public static final int TYPE_STANDARD = 0;
	public static final int TYPE_INCREMENTAL = 1;

	private final String mAchievementId;
	private final String mDescription;
	private final int mType;
	private final int mCurrentSteps;
	private final String mFormattedCurrentSteps;
	private final int mTotalSteps;
	private final String mFormattedTotalSteps;
	private final long mLastUpdatedTimestamp;
	private final String mName;
	private final int mState;
	private final Uri mRevealedImageUri;
	private final Uri mUnlockedImageUri;
	private final Player mPlayer;

	public Achievement(String achievementId, String description, int type, int currentSteps,
			String formattedCurrentSteps, int totalSteps, String formattedTotalSteps, long lastUpdatedTimestamp,
			String name, int state, Uri revealedImageUri, Uri unlockedImageUri, Player player) {
		mAchievementId = achievementId;
		mDescription = description;
		mType = type;
		mCurrentSteps = currentSteps;
		mFormattedCurrentSteps = formattedCurrentSteps;
		mTotalSteps = totalSteps;
		mFormattedTotalSteps = formattedTotalSteps;
		mLastUpdatedTimestamp = lastUpdatedTimestamp;
		mName = name;
		mState = state;
		mRevealedImageUri = revealedImageUri;
		mUnlockedImageUri = unlockedImageUri;
		mPlayer = player;
	}

	public String getAchievementId() {
		return mAchievementId;
	}

	public String getDescription() {
		return mDescription;
	}

	public int getType() {
		return mType;
	}

	public int getCurrentSteps() {
		return mCurrentSteps;
	}

	public String getFormattedCurrentSteps() {
		return mFormattedCurrentSteps;
	}

	public int getTotalSteps() {
		return mTotalSteps;
	}

	public String getFormattedTotalSteps() {
		return mFormattedTotalSteps;
	}

	public long getLastUpdatedTimestamp() {
		return mLastUpdatedTimestamp;
	}

	public String getName() {
		return mName;
	}

	public int getState() {
		return mState;
	}

	public Uri getRevealedImageUri() {
		return mRevealedImageUri;
	}

	public Uri getUnlockedImageUri() {
		return mUnlockedImageUri;
	}

	public Player getPlayer() {
		return mPlayer;
	}
}
