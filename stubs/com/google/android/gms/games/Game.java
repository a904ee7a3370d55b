// Stand-in for Google Play services' Game: a game as the Play Games service returns it.
package com.google.android.gms.games;

import android.net.Uri;

public final class Game {

	private final int mAchievementTotalCount;
	private final String mApplicationId;
	private final String mDescription;
	private final String mDeveloperName;
	private final String mDisplayName;
	private final Uri mFeaturedImageUri;
	private final Uri mHiResImageUri;
	private final Uri mIconImageUri;
	private final int mLeaderboardCount;
	private final String mPrimaryCategory;
	private final String mSecondaryCategory;
	private final boolean mPlayEnabledGame;

	public Game(int achievementTotalCount, String applicationId, String description, String developerName,
			String displayName, Uri featuredImageUri, Uri hiResImageUri, Uri iconImageUri, int leaderboardCount,
			String primaryCategory, String secondaryCategory, boolean playEnabledGame) {
		mAchievementTotalCount = achievementTotalCount;
		mApplicationId = applicationId;
		mDescription = description;
		mDeveloperName = developerName;
		mDisplayName = displayName;
		mFeaturedImageUri = featuredImageUri;
		mHiResImageUri = hiResImageUri;
		mIconImageUri = iconImageUri;
		mLeaderboardCount = leaderboardCount;
		mPrimaryCategory = primaryCategory;
		mSecondaryCategory = secondaryCategory;
		mPlayEnabledGame = playEnabledGame;
	}

	public int getAchievementTotalCount() {
		return mAchievementTotalCount;
	}

	public String getApplicationId() {
		return mApplicationId;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getDeveloperName() {
		return mDeveloperName;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public Uri getFeaturedImageUri() {
		return mFeaturedImageUri;
	}

	public Uri getHiResImageUri() {
		return mHiResImageUri;
	}

	public Uri getIconImageUri() {
		return mIconImageUri;
	}

	public int getLeaderboardCount() {
		return mLeaderboardCount;
	}

	public String getPrimaryCategory() {
		return mPrimaryCategory;
	}

	public String getSecondaryCategory() {
		return mSecondaryCategory;
	}

	public boolean isPlayEnabledGame() {
		return mPlayEnabledGame;
	}
}
