/*
 * Robolectric tests that feed the plugin stub Play services data and check what reaches Unity.
 * Each test sets the stub GamesClient's static signed-in player, then launches the proxy and
 * whatever activity the proxy started. After that it calls UnityHelper's listener methods
 * directly, as Play services would. Unity's messages are read back from log lines tagged "Unity"
 * of the form "GoogleGamesManager.<method> <json>". Other checks read the files and shared
 * preferences the plugin writes.
 */
package com.almetec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Each test starts as the app does: Android launches the proxy, which starts the Unity player activity.
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {

	/**
	 * pictureFile writes these bytes into a file, and the picture tests give that file's Uri to
	 * players as their picture.
	 */
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

	// Starts the activity that the intent names, as Android would.
	static Activity launch(Intent intent) throws Exception {
		// The intent must name a component, or getComponent() is null, and asSubclass throws
		// ClassCastException if the named class is not an Activity.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the lifecycle through create, start and resume, so GameHelper.onStart has
		// already called connect() when this returns.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	static Activity launchProxy(Intent intent) {
		// Built by class rather than through launch, because the launch intent is a bare
		// ACTION_MAIN with no component.
		return Robolectric.buildActivity(GoogleGamesUnityPlayerProxyActivity.class, intent).setup().get();
	}

	// Launches the app with this player signed in (or nobody) and returns the Unity player activity.
	static Activity start(Player signedIn) throws Exception {
		// Must be set before launching, because connect() during setup reads this field and, when
		// it is non-null, succeeds synchronously, so SignInSucceeded is already logged on return.
		GamesClient.signedInPlayer = signedIn;
		Activity proxy = launchProxy(new Intent(Intent.ACTION_MAIN));
		// getNextStartedActivity gives the intent the proxy started, or null if it started none,
		// in which case launch fails.
		return launch(shadowOf(proxy).getNextStartedActivity());
	}

	// The last message that Unity received for this method.
	static JSONObject sent(String method) {
		// The trailing space keeps one method name from matching a longer one that begins with it.
		String prefix = "GoogleGamesManager." + method + " ";
		String message = null;
		// Keeps overwriting, so the last matching line wins when a method was sent several times.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith(prefix)) {
				message = item.msg.substring(prefix.length());
			}
		}
		// Also serves as the assertion in tests that only call sent("SignInSucceeded") or similar.
		assertNotNull(method + " was not sent", message);
		// A method sent with nothing after the space, for example "GoogleGamesManager.SignedOut ",
		// yields an empty object rather than a parse of "".
		return message.isEmpty() ? new JSONObject() : (JSONObject) JSONValue.parse(message);
	}

	static Player player(String id, Uri icon, Uri hiRes) {
		// Every test player has the display name "Name <id>" and the retrieved timestamp 7.
		return new Player(id, "Name " + id, 7L, icon, hiRes);
	}

	static Uri pictureFile(Context context, String name) throws Exception {
		// The file goes in the app's files directory, and its file Uri lets the stub ImageManager
		// open it through the ContentResolver.
		File file = new File(context.getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(PNG);
		}
		return Uri.fromFile(file);
	}

	// ---- launch, sign-in, sign-out

	@Test
	public void launchCopiesPlayerPrefsOnceAndStartsTheNativeActivityWithTheExtras() throws Exception {
		// Of the four keys across the two activity-named files, the int, float and string are
		// expected in the package-named file but the boolean "sound" is not.
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("com.almetec.GoogleGamesUnityPlayerActivity", Context.MODE_PRIVATE).edit()
				.putInt("level", 3).putBoolean("sound", true).commit();
		context.getSharedPreferences("com.almetec.GoogleGamesUnityPlayerNativeActivity", Context.MODE_PRIVATE).edit()
				.putFloat("volume", 0.5f).putString("name", "Ann").commit();

		Activity proxy = launchProxy(new Intent(Intent.ACTION_MAIN).putExtra("deepLink", "level3"));

		// The proxy finishes itself after starting the native activity and passes the deepLink
		// extra through unchanged.
		assertTrue(proxy.isFinishing());
		Intent next = shadowOf(proxy).getNextStartedActivity();
		assertEquals(GoogleGamesUnityPlayerNativeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("level3", next.getStringExtra("deepLink"));
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		assertEquals(3, prefs.getInt("level", 0));
		assertEquals(0.5f, prefs.getFloat("volume", 0), 0);
		assertEquals("Ann", prefs.getString("name", null));
		assertFalse(prefs.contains("sound"));

		// Once the package's own file holds keys, a later launch copies nothing more.
		context.getSharedPreferences("com.almetec.GoogleGamesUnityPlayerActivity", Context.MODE_PRIVATE).edit().putInt("level", 9).commit();
		launchProxy(new Intent(Intent.ACTION_MAIN));
		// Still 3, not 9.
		assertEquals(3, prefs.getInt("level", 0));
	}

	@Test
	public void signInSucceedsAndCachesThePlayersPictures() throws Exception {
		// This player has an icon Uri but no hi-res one.
		start(player("me", Uri.parse("file:///me.png"), null));

		sent("SignInSucceeded");
		// true asks for the hi-res picture, which this player lacks, hence the failure message.
		UnityHelper.GetInstance().DoLoadPlayerImage("me", true);
		assertEquals("Player has not set a profile picture.", sent("PlayerImageLoadFailed").get("errorMessage"));
	}

	@Test
	public void signInWithNobodySignedInShowsTheSignInScreenAndFailsIfItIsCancelled() throws Exception {
		// With nobody signed in, connect fails and GameHelper opens the sign-in screen, so that
		// screen's intent is the activity's next started intent. Cancelling it reports
		// SignInFailed.
		Activity cancelled = start(null);
		shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		sent("SignInFailed");

		// A new activity means a new GameHelper with mResolutionTried false, so the screen opens
		// again.
		Activity activity = start(null);
		Intent signIn = shadowOf(activity).getNextStartedActivity();
		// Set before RESULT_OK so that the reconnect in onActivityResult finds a player and
		// succeeds.
		GamesClient.signedInPlayer = player("new", null, null);
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
		sent("SignInSucceeded");
	}

	@Test
	public void signOutTellsUnity() throws Exception {
		start(player("me", null, null));

		// mInstance is the helper of the activity that start just created, because each GameHelper
		// constructor overwrites it.
		GameHelper.mInstance.signOut();

		sent("SignedOut");
	}

	// ---- achievements, leaderboards, players, games

	@Test
	public void achievementsLoadedHaveStepsOnlyWhenIncremental() throws Exception {
		start(player("me", null, null));
		// An equal but separate Player, so the check goes by the playerId in the JSON.
		Player me = player("me", null, null);

		UnityHelper.GetInstance().onAchievementsLoaded(0, new AchievementBuffer(Arrays.asList(
				new Achievement("a1", "Win", Achievement.TYPE_STANDARD, 0, "0", 0, "0", 5L, "Winner", 0, null, null, me),
				new Achievement("a2", "Run", Achievement.TYPE_INCREMENTAL, 3, "3", 10, "10", 6L, "Runner", 1,
						Uri.parse("file:///revealed.png"), null, null))));

		JSONArray achievements = (JSONArray) sent("AchievementsLoaded").get("achievements");
		JSONObject standard = (JSONObject) achievements.get(0);
		JSONObject incremental = (JSONObject) achievements.get(1);
		assertEquals("a1", standard.get("achievementId"));
		// A standard achievement leaves the step keys out rather than sending 0.
		assertFalse(standard.containsKey("currentSteps"));
		assertEquals("me", ((JSONObject) standard.get("player")).get("playerId"));
		// json-simple parses JSON numbers as Long, hence 3L and the other L literals.
		assertEquals(3L, incremental.get("currentSteps"));
		assertEquals("10", incremental.get("formattedTotalSteps"));
		assertEquals("/revealed.png", incremental.get("revealedImagePath"));
		// An achievement built with a null player gets no player key.
		assertFalse(incremental.containsKey("player"));
	}

	@Test
	public void achievementUpdated() throws Exception {
		start(player("me", null, null));

		UnityHelper.GetInstance().onAchievementUpdated(0, "a1");

		assertEquals("a1", sent("AchievementUpdated").get("achievementId"));
	}

	@Test
	public void leaderboardMetadataLoaded() throws Exception {
		start(player("me", null, null));

		UnityHelper.GetInstance().onLeaderboardMetadataLoaded(0, new LeaderboardBuffer(Collections.singletonList(
				new Leaderboard("l1", "Best", 1, Uri.parse("file:///l1.png")))));

		JSONObject leaderboard = (JSONObject) ((JSONArray) sent("LeaderboardMetadataLoaded").get("leaderboards")).get(0);
		assertEquals("l1", leaderboard.get("leaderboardId"));
		assertEquals("/l1.png", leaderboard.get("iconImagePath"));
	}

	@Test
	public void leaderboardScoresLoadedGetAGrowingBufferIndex() throws Exception {
		start(player("me", null, null));
		LeaderboardBuffer leaderboards = new LeaderboardBuffer(Collections.singletonList(new Leaderboard("l1", "Best", 1, null)));
		LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer(Collections.singletonList(
				new LeaderboardScore(1L, "1st", 900L, "900", 8L, player("p1", null, null))));

		// Each call adds the score buffer to GameHelper's static list and reports its new index.
		UnityHelper.GetInstance().onLeaderboardScoresLoaded(0, leaderboards, scores);
		JSONObject first = sent("LeaderboardScoresLoaded");
		UnityHelper.GetInstance().onLeaderboardScoresLoaded(0, leaderboards, scores);
		JSONObject second = sent("LeaderboardScoresLoaded");

		// Compared relatively, so the check holds however many buffers earlier calls have already
		// added to the shared list.
		assertEquals((Long) first.get("scoreBufferIndex") + 1, second.get("scoreBufferIndex"));
		assertEquals("l1", ((JSONObject) ((JSONArray) first.get("leaderboards")).get(0)).get("leaderboardId"));
		JSONObject score = (JSONObject) ((JSONArray) first.get("scores")).get(0);
		assertEquals(900L, score.get("rawScore"));
		assertEquals("p1", ((JSONObject) score.get("scoreHolder")).get("playerId"));
	}

	@Test
	public void scoreSubmittedLeavesOutTimeSpansWithoutAResult() throws Exception {
		start(player("me", null, null));

		// The result array is indexed by time span: 0 and 2 hold results and 1 is null.
		UnityHelper.GetInstance().onScoreSubmitted(0, new SubmitScoreResult("l1", "me", 0, new SubmitScoreResult.Result[] {
				new SubmitScoreResult.Result(900L, "900", true), null, new SubmitScoreResult.Result(900L, "900", false)}));

		JSONArray entries = (JSONArray) ((JSONObject) sent("ScoreSubmitted").get("result")).get("scoreResultsCollection");
		// The null slot is dropped, so two entries remain, carrying timeSpan 0 and 2 rather than 0
		// and 1.
		assertEquals(2, entries.size());
		assertEquals(0L, ((JSONObject) entries.get(0)).get("timeSpan"));
		assertEquals(true, ((JSONObject) ((JSONObject) entries.get(0)).get("result")).get("newBest"));
		assertEquals(2L, ((JSONObject) entries.get(1)).get("timeSpan"));
	}

	@Test
	public void playersLoadedCacheTheirPictures() throws Exception {
		start(player("me", null, null));

		// The friend has only a hi-res Uri.
		UnityHelper.GetInstance().onPlayersLoaded(0, new PlayerBuffer(Collections.singletonList(
				player("friend", null, Uri.parse("file:///friend.png")))));

		JSONObject friend = (JSONObject) ((JSONArray) sent("PlayersLoaded").get("players")).get(0);
		assertEquals("friend", friend.get("playerId"));
		assertEquals("/friend.png", friend.get("hiResPath"));
		// false asks for the icon, which the friend lacks. The message differs from "not loaded
		// yet", which shows onPlayersLoaded cached the friend.
		UnityHelper.GetInstance().DoLoadPlayerImage("friend", false);
		assertEquals("Player has not set a profile picture.", sent("PlayerImageLoadFailed").get("errorMessage"));
	}

	@Test
	public void gamesLoaded() throws Exception {
		start(player("me", null, null));

		UnityHelper.GetInstance().onGamesLoaded(0, new GameBuffer(Collections.singletonList(new Game(
				4, "app", "A game", "Almetec", "Game", null, null, Uri.parse("file:///game.png"), 2, "Arcade", null, true))));

		JSONObject game = (JSONObject) ((JSONArray) sent("GamesLoaded").get("games")).get(0);
		assertEquals("app", game.get("applicationId"));
		assertEquals("/game.png", game.get("iconImagePath"));
		// Comes from the Game constructor's last argument, playEnabledGame.
		assertEquals(true, game.get("isPlayEnabled"));
	}

	// ---- player pictures

	@Test
	public void playerPictureIsSavedToAFile() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Uri picture = pictureFile(context, "hires.png");
		// The picture goes in as the hi-res Uri, so only a hi-res request finds it.
		Activity activity = start(player("pic", null, picture));

		UnityHelper.GetInstance().DoLoadPlayerImage("pic", true);

		JSONObject loaded = sent("PlayerImageLoadSucceeded");
		assertEquals("pic", loaded.get("playerId"));
		assertEquals(true, loaded.get("isHiRes"));
		// The saved name is GPG_HIRES_ plus the player id plus .png, so player pic gives
		// GPG_HIRES_pic.png.
		assertTrue(activity.getFileStreamPath("GPG_HIRES_pic.png").length() > 0);

		// Play services may hand back an equal Uri that is another object.
		activity.deleteFile("GPG_HIRES_pic.png");
		// Uri.parse builds a new object equal to picture, and the file reappearing shows the load
		// is matched by equality, not identity.
		UnityHelper.GetInstance().onImageLoaded(Uri.parse(picture.toString()), Drawable.createFromPath(picture.getPath()));
		assertTrue(activity.getFileStreamPath("GPG_HIRES_pic.png").exists());
	}

	@Test
	public void pictureOfAnUnknownPlayerIsNotLoadedYetAndAnUnreadableOneFails() throws Exception {
		start(player("me", Uri.parse("file:///missing.png"), null));

		UnityHelper.GetInstance().DoLoadPlayerImage("stranger", false);

		JSONObject failed = sent("PlayerImageLoadFailed");
		assertEquals("stranger", failed.get("playerId"));
		// Only the start of the message is checked.
		assertTrue(((String) failed.get("errorMessage")).startsWith("Player data has not been loaded yet."));

		UnityHelper.GetInstance().DoLoadPlayerImage("me", false);
		assertEquals("me", sent("PlayerImageLoadFailed").get("playerId"));
	}

	// ---- cloud save

	@Test
	public void cloudLoadSavesTheData() throws Exception {
		Activity activity = start(player("me", null, null));

		UnityHelper.GetInstance().onStateLoaded(AppStateClient.STATUS_OK, 2, new byte[] {1, 2, 3});

		assertEquals(2L, sent("CloudLoadSucceeded").get("saveSlotIndex"));
		// Slot index 2 names the file GPG_CloudSave_2, which holds the bytes unchanged.
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(activity.getFileStreamPath("GPG_CloudSave_2").toPath()));
	}

	@Test
	public void cloudLoadWithAFailingStatusFails() throws Exception {
		Activity activity = start(player("me", null, null));

		// A status other than STATUS_OK (0), here 7, reports failure.
		UnityHelper.GetInstance().onStateLoaded(7, 3, new byte[] {1});

		assertEquals(7L, sent("CloudLoadFailed").get("statusCode"));
		// No file is written for slot 3.
		assertFalse(activity.getFileStreamPath("GPG_CloudSave_3").exists());
	}

	@Test
	public void cloudConflictSavesBothVersions() throws Exception {
		Activity activity = start(player("me", null, null));

		// Slot 1 and version v2 form the names GPG_CloudSave_Conflict_1_v2_local and
		// GPG_CloudSave_Conflict_1_v2_server.
		UnityHelper.GetInstance().onStateConflict(1, "v2", new byte[] {1}, new byte[] {2});

		assertEquals("v2", sent("CloudStateConflict").get("resolvedVersion"));
		assertArrayEquals(new byte[] {1}, Files.readAllBytes(activity.getFileStreamPath("GPG_CloudSave_Conflict_1_v2_local").toPath()));
		assertArrayEquals(new byte[] {2}, Files.readAllBytes(activity.getFileStreamPath("GPG_CloudSave_Conflict_1_v2_server").toPath()));
	}

	// ---- rooms

	@Test
	public void roomEventsAreLogged() throws Exception {
		start(player("me", null, null));

		UnityHelper.GetInstance().onJoinedRoom(0, null);
		UnityHelper.GetInstance().onLeftRoom(0, "r1");
		UnityHelper.GetInstance().onRoomConnected(0, null);
		UnityHelper.GetInstance().onRoomCreated(0, null);

		// Four calls give four lines under this tag, in call order.
		assertEquals(4, ShadowLog.getLogsForTag("BFS_GooglePlayGameServices").size());
		// Index 1 is the onLeftRoom line, which shows the room id as [r1].
		assertTrue(ShadowLog.getLogsForTag("BFS_GooglePlayGameServices").get(1).msg.contains("[r1]"));
	}
}
