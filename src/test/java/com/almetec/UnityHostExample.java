package com.almetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The start: plays the hosts' part (Android, Unity's scripts, Play Games services) once and prints what Unity receives.
// Run with: mvn -q test -Dtest=UnityHostExample
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		// Sends the log, and so every message to Unity, to standard output.
		ShadowLog.stream = System.out;

		// A player signed in on this device, whose picture is a file of the app's.
		GamesClient.signedInPlayer = new Player("player1", "Ann", System.currentTimeMillis(),
				PluginJobsTest.pictureFile(RuntimeEnvironment.getApplication(), "ann.png"), null);

		// Android launches the proxy, then the Unity player activity that it asks for.
		Activity proxy = Robolectric.buildActivity(GoogleGamesUnityPlayerProxyActivity.class,
				new Intent(Intent.ACTION_MAIN).putExtra("launchedFrom", "example")).setup().get();
		// Launching the player activity runs sign-in, with player1 signed in.
		PluginJobsTest.launch(shadowOf(proxy).getNextStartedActivity());

		// Unity's scripts and Play Games services.
		UnityHelper.GetInstance().DoLoadPlayerImage("player1", false);
		// A standard achievement without steps, and an incremental one at 4 of 10.
		UnityHelper.GetInstance().onAchievementsLoaded(0, new AchievementBuffer(Arrays.asList(
				new Achievement("first_win", "Win once", Achievement.TYPE_STANDARD, 0, null, 0, null, 0L, "First win", 0, null, null, null),
				new Achievement("marathon", "Run 10 km", Achievement.TYPE_INCREMENTAL, 4, "4 km", 10, "10 km", 0L, "Marathon", 1, null, null, null))));
		// The null result for the third time span is left out of what Unity receives.
		UnityHelper.GetInstance().onScoreSubmitted(0, new SubmitScoreResult("high_scores", "player1", 0, new SubmitScoreResult.Result[] {
				new SubmitScoreResult.Result(1200L, "1,200", true), new SubmitScoreResult.Result(1200L, "1,200", false), null}));
		// Signs out and sends SignedOut to Unity.
		GameHelper.mInstance.signOut();
	}
}
