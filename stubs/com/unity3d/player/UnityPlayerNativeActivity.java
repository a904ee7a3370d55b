// Stand-in for Unity's UnityPlayerNativeActivity: the activity that runs the Unity player.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerNativeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike Unity's, this starts no player and shows no view.
		UnityPlayer.currentActivity = this;
	}
}
