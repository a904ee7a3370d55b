// Stand-in for Unity's UnityPlayer: logs what the game would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public final class UnityPlayer {

	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("Unity", gameObject + "." + methodName + " " + message);
	}
}
