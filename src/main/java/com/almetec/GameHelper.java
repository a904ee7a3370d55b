/*
 * Connects the Play Games client for one activity and reports the outcome to a listener. A failed
 * connection that carries a resolution opens the sign-in screen once. The screen's result, relayed
 * through onActivityResult, reconnects on RESULT_OK and reports failure otherwise. onStart
 * connects unless that screen is up, onStop disconnects, and signOut also tells UnityHelper.
 * Loaded leaderboard score buffers go into a static list that all instances share.
 */
package com.almetec;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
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

	// Request code of the sign-in screen that resolves a failed connection
	private static final int RC_RESOLVE = 9001;

	public static GameHelper mInstance = null;

	// Loaded leaderboard score buffers, indexed as Unity knows them
	private static List<LeaderboardScoreBuffer> mLeaderboardScoreBuffers = new ArrayList<LeaderboardScoreBuffer>();

	public GamesClient mGamesClient = null;

	private GameHelperListener mListener = null;

	private Activity mActivity = null;

	// The sign-in screen is shown once; while it is up, its result connects
	private boolean mResolutionTried = false;
	private boolean mResolving = false;

	public GameHelper(Activity activity, GameHelperListener listener) {

		mActivity = activity;
		mListener = listener;
		mGamesClient = new GamesClient.Builder(activity, this, this).create();
		mInstance = this;
	}

	public static int AddNewLeaderboardScoreBuffer(LeaderboardScoreBuffer buffer) {

		mLeaderboardScoreBuffers.add(buffer);

		// The index is the buffer's position in the list: the first buffer gets 0 and the next 1,
		// and nothing here removes entries.
		return mLeaderboardScoreBuffers.size() - 1;
	}

	public void onStart() {

		// Skipped while the sign-in screen is up, because that screen's result decides whether to
		// connect.
		if (!mResolving) {

			mGamesClient.connect();
		}
	}

	public void onStop() {

		mGamesClient.disconnect();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode != RC_RESOLVE) {

			return;
		}

		mResolving = false;

		if (resultCode == Activity.RESULT_OK) {

			mGamesClient.connect();
		}
		else {

			mListener.onSignInFailed();
		}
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

		// mResolutionTried is never reset, so each helper opens the screen at most once and any
		// later failure is reported directly.
		if (result.hasResolution() && !mResolutionTried) {

			mResolutionTried = true;
			mResolving = true;

			try {

				result.startResolutionForResult(mActivity, RC_RESOLVE);
				return;
			} catch (IntentSender.SendIntentException e) {

				// The screen never opened, so clearing the flag lets onStart connect again, and
				// the failure is reported below.
				mResolving = false;
			}
		}

		mListener.onSignInFailed();
	}
}
