package com.almetec;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class GoogleGamesUnityPlayerActivity extends UnityPlayerActivity {

	private GameHelper mGameHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mGameHelper = new GameHelper(this, UnityHelper.GetInstance());
	}

	@Override
	protected void onStart() {

		super.onStart();

		mGameHelper.onStart();
	}

	@Override
	protected void onStop() {

		mGameHelper.onStop();

		super.onStop();
	}
}
