package com.almetec;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

import java.util.ArrayList;
import java.util.List;

public class GameHelper implements GooglePlayServicesClient.ConnectionCallbacks,
									GooglePlayServicesClient.OnConnectionFailedListener {

	public interface GameHelperListener {

		void onSignInFailed();

		void onSignInSucceeded();
	}

	public static GameHelper mInstance = null;

	// Loaded leaderboard score buffers, indexed as Unity knows them
	private static List<LeaderboardScoreBuffer> mLeaderboardScoreBuffers = new ArrayList<LeaderboardScoreBuffer>();

	public GamesClient mGamesClient = null;

	private GameHelperListener mListener = null;

	public GameHelper(Activity activity, GameHelperListener listener) {

		mListener = listener;
		mGamesClient = new GamesClient.Builder(activity, this, this).create();
		mInstance = this;
	}

	public static int AddNewLeaderboardScoreBuffer(LeaderboardScoreBuffer buffer) {

		mLeaderboardScoreBuffers.add(buffer);

		return mLeaderboardScoreBuffers.size() - 1;
	}

	public void onStart() {

		mGamesClient.connect();
	}

	public void onStop() {

		mGamesClient.disconnect();
	}

	public void signOut() {

		mGamesClient.signOut();
		mGamesClient.disconnect();

		UnityHelper.GetInstance().onSignedOut();
	}

	@Override
	public void onConnected(Bundle connectionHint) {

		mListener.onSignInSucceeded();
	}

	@Override
	public void onDisconnected() {

	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {

		mListener.onSignInFailed();
	}
}
