/*
 * The same wiring for Unity's native player activity: one GameHelper listened to by UnityHelper's
 * instance, started after super.onStart, stopped before super.onStop, and handed every activity
 * result so it can pick out its own request code.
 */
package com.almetec;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerNativeActivity;

public class GoogleGamesUnityPlayerNativeActivity extends UnityPlayerNativeActivity {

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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		mGameHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStop() {

		mGameHelper.onStop();

		super.onStop();
	}
}
