/*
 * Forwards Google Play game services results to a Unity scene. Each listener callback packs its
 * result into a JSON string and passes it to UnityPlayer.UnitySendMessage, using a fixed game
 * object and one method name per event. Player image Uris are cached in static maps and lists when
 * players load or sign-in succeeds. DoLoadPlayerImage reads that cache and asks a lazily created
 * ImageManager for the picture. onImageLoaded maps the returned Uri back to a player, writes a PNG
 * to app-private storage and notifies Unity. Cloud-save data and conflicts are also written to
 * private files, with Unity told only the slot, status or version, so player data must be loaded
 * before images are requested.
 */
package com.almetec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.appstate.OnStateLoadedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.OnGamesLoadedListener;
import com.google.android.gms.games.OnPlayersLoadedListener;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardMetadataLoadedListener;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.OnInvitationsLoadedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Implements every listener interface itself, so the one object returned by GetInstance can be
 * handed to each Play services call as its callback.
 */
public class UnityHelper implements GameHelper.GameHelperListener,
									OnStateLoadedListener,
									GooglePlayServicesClient.ConnectionCallbacks,
									GooglePlayServicesClient.OnConnectionFailedListener,
									ImageManager.OnImageLoadedListener,
									OnGamesLoadedListener,
									OnPlayersLoadedListener,
									OnAchievementUpdatedListener,
									OnAchievementsLoadedListener,
									OnLeaderboardMetadataLoadedListener,
									OnLeaderboardScoresLoadedListener,
									OnScoreSubmittedListener,
									OnInvitationReceivedListener,
									OnInvitationsLoadedListener,
									RoomUpdateListener {
	
	/**
	 * Every message goes to the Unity game object with exactly this name, so the scene must
	 * contain an object called this to receive any event.
	 */
	private static final String GAME_OBJECT_NAME = "GoogleGamesManager";
	private static final String LOG_TAG = "BFS_GooglePlayGameServices";

	/**
	 * Created on the first GetImageManager call and reused after that.
	 */
	private static ImageManager m_ImageManager = null;
	
	/**
	 * Created on the first GetInstance call; the image caches below are static, so they do not
	 * depend on this instance.
	 */
	private static UnityHelper mInstance = null;

	// Cached player image Uris
	private static List<String> 		m_PlayerIconImageMissingUri 	= new ArrayList<String>();
	/**
	 * Player ids whose latest loaded Player had no hi-res Uri; DoLoadPlayerImage uses membership
	 * here to tell "no picture set" apart from "not loaded yet".
	 */
	private static List<String> 		m_PlayerHiResImageMissingUri 	= new ArrayList<String>();
	/**
	 * Player id to icon Uri, filled by UpdatePlayerImageUri; onImageLoaded searches its values to
	 * recover the player for a loaded image.
	 */
	private static Map <String, Uri> 	m_PlayerIconImageUriDictionary 	= new HashMap <String, Uri> ();
	/**
	 * Hi-res counterpart of the icon map; onImageLoaded searches it first.
	 */
	private static Map <String, Uri> 	m_PlayerHiResImageUriDictionary = new HashMap <String, Uri> ();

	// ---------- HELPER FUNCTIONS
	
	private static Bitmap DrawableToBitmap(final Drawable drawable) {
		
	    // A BitmapDrawable already holds a bitmap, so it is returned as is rather than redrawn.
	    if (drawable instanceof BitmapDrawable) {
	        return ((BitmapDrawable)drawable).getBitmap();
	    }

	    // Other drawables are rendered at their intrinsic size; this needs positive sizes, because
	    // createBitmap throws for a width or height of zero or less and drawables without an
	    // intrinsic size report -1.
	    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap); 
	    // Bounds must cover the canvas before drawing, or the drawable draws into its default
	    // empty bounds and the bitmap stays blank.
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    drawable.draw(canvas);

	    return bitmap;
	}
	
	/**
	 * Binds the ImageManager to Unity's current activity, so the first call needs that activity to
	 * exist.
	 */
	private static ImageManager GetImageManager() {
		
		if (m_ImageManager == null) {
			
			m_ImageManager = ImageManager.create(UnityPlayer.currentActivity);
		}

		return m_ImageManager;
	}
	
	public static UnityHelper GetInstance() {
			
		if (mInstance == null) {
			
			mInstance = new UnityHelper();
		}
		
		return mInstance;
	}
    
	// ---------- HELPER FUNCTIONS - LOGGING
	
	public static void Log(String message) {
		
		Log.i(LOG_TAG, message);
	}

	public static void LogError(String message) {
		
		Log.e(LOG_TAG, message);
	}
	
	public static void LogWarning(String message) {

		Log.w(LOG_TAG, message);
	}
	
	/**
	 * Sends PlayerImageLoadFailed with JSON such as {"playerId":"p1","errorMessage":"..."};
	 * playerId may be null when called from the null guard below.
	 */
	private static void SendImageFailedToUnity(String playerId, String errorMessage) {
		
		JSONObject json_Object = new JSONObject();
		
		json_Object.put("playerId", playerId);
		json_Object.put("errorMessage", errorMessage);
		
		UnitySendMessage("PlayerImageLoadFailed", json_Object.toJSONString());
	}
	
	private static void SendImageToUnity(String playerId, boolean isHiRes, Bitmap bitmap) {
		
		// onImageLoaded passes a null bitmap when the drawable was null, so that case ends here as
		// a failure.
		if (playerId == null || bitmap == null) {
			
			SendImageFailedToUnity(playerId, "Player ID or Bitmap is null");
			return;
		}

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		
		byte[] byteArray = stream.toByteArray();
		
		// Save local data
		String fileName = "GPG_" + (isHiRes ? "HIRES" : "ICON") + "_" + playerId + ".png";
        // The file name encodes size and player, e.g. hi-res for player "p1" gives
        // GPG_HIRES_p1.png; MODE_PRIVATE replaces any earlier file of that name.
        try {
            final FileOutputStream fos = UnityPlayer.currentActivity.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(byteArray);
            fos.close();
        } catch (final Exception e) {
            UnityHelper.LogError("Exception saving file to [" + fileName + "] - error is:\n" + e.toString());
        }
		
		// Unity receives only the id and size flag, not pixels; the image bytes leave Java only
		// through the file written above.
		JSONObject json_Object = new JSONObject();
		
		json_Object.put("playerId", playerId);
		json_Object.put("isHiRes", isHiRes);
		
		UnitySendMessage("PlayerImageLoadSucceeded", json_Object.toJSONString());
	}
	
	public static void UnitySendMessage(String methodName, String parameter) {
		
		// A null parameter becomes an empty string, which is how the parameterless events such as
		// SignInFailed are sent.
		UnityPlayer.UnitySendMessage(	GAME_OBJECT_NAME, 
										methodName, 
										(parameter == null) ? "" : parameter);
	}

	/**
	 * Caches each image size separately: a non-null Uri is stored in the map, a null one adds the
	 * id to the missing list. An earlier Uri is not removed when a later one is null, so
	 * DoLoadPlayerImage, which checks the map first, keeps finding it.
	 */
	private void UpdatePlayerImageUri(Player player) {

		if (player != null) {

			Uri hiResImageUri = player.getHiResImageUri();
			Uri iconImageUri = player.getIconImageUri();

			if(hiResImageUri == null) {

				// The contains check keeps ids unique, since List.add would accept repeats.
				if (!UnityHelper.m_PlayerHiResImageMissingUri.contains(player.getPlayerId())) {

					UnityHelper.m_PlayerHiResImageMissingUri.add(player.getPlayerId());
				}
			}
			else {

				// A Uri that is now present clears the earlier "missing" mark for that size.
				if (UnityHelper.m_PlayerHiResImageMissingUri.contains(player.getPlayerId())) {

					UnityHelper.m_PlayerHiResImageMissingUri.remove(player.getPlayerId());
				}

				UnityHelper.m_PlayerHiResImageUriDictionary.put(player.getPlayerId(), hiResImageUri);
			}

			if(iconImageUri == null) {

				if (!UnityHelper.m_PlayerIconImageMissingUri.contains(player.getPlayerId())) {

					UnityHelper.m_PlayerIconImageMissingUri.add(player.getPlayerId());
				}
			}
			else {

				if (UnityHelper.m_PlayerIconImageMissingUri.contains(player.getPlayerId())) {

					UnityHelper.m_PlayerIconImageMissingUri.remove(player.getPlayerId());
				}

				UnityHelper.m_PlayerIconImageUriDictionary.put(player.getPlayerId(), iconImageUri);
			}
		}
	}
	
	// ---------- HELPER FUNCTIONS - API FORWARDING
	
	public void DoLoadPlayerImage(String playerId, boolean isHiRes) {

		// Looks up the cached Uri for the requested size. If found, the load runs asynchronously
		// and the result arrives in onImageLoaded; if not, a failure message with a reason is sent
		// at once.
		Uri uri = null;
		
		if (isHiRes) {
			
			if (UnityHelper.m_PlayerHiResImageUriDictionary.containsKey(playerId)) {
				
				uri = UnityHelper.m_PlayerHiResImageUriDictionary.get(playerId);
			}
		} else {
			
			if (UnityHelper.m_PlayerIconImageUriDictionary.containsKey(playerId)) {
				
				uri = UnityHelper.m_PlayerIconImageUriDictionary.get(playerId);
			}
		}
		
		if (uri == null) {
			
			boolean noImageSet = false;
			
			if (isHiRes) {
				
				if (UnityHelper.m_PlayerHiResImageMissingUri.contains(playerId)) {

					noImageSet = true;
				}
			}
			else {
				
				if (UnityHelper.m_PlayerIconImageMissingUri.contains(playerId)) {
					
					noImageSet = true;
				}
			}
			
			// An id in the missing list means a load saw this player without a picture; otherwise
			// no player data for this id has been cached.
			if (noImageSet) {

				this.SendImageFailedToUnity(playerId, "Player has not set a profile picture.");
			}
			else {
				
				this.SendImageFailedToUnity(playerId, "Player data has not been loaded yet. Load their player data before requesting their image.");
			}
		}
		else {

			// This object is the listener, and the ImageManager reports back with the same Uri,
			// which is how onImageLoaded finds the player again.
			UnityHelper.GetImageManager().loadImage(this, uri);
		}
	}
	
	// ---------- GPG INTERFACES
	
	// ---- ACHIEVEMENTS
	@Override
	public void onAchievementUpdated(int statusCode,
			String achievementId) {

		JSONObject json_Object = new JSONObject();
		
		json_Object.put("statusCode", statusCode);
		json_Object.put("achievementId", achievementId);
		
		UnitySendMessage("AchievementUpdated", json_Object.toJSONString());
	}

	@Override
	public void onAchievementsLoaded(int statusCode,
			AchievementBuffer achievementBuffer) {

		// Achievements are copied out of the buffer and then each one is serialized by
		// JSONHelper.ToJSON; e.g. three achievements give an "achievements" array of three beside
		// statusCode.
		List <Achievement> achievements = new ArrayList <Achievement> ();
		
		int achievementCount = achievementBuffer.getCount();
		
		for (int i = 0; i < achievementCount; i++) {
			
			achievements.add(achievementBuffer.get(i));
		}
		
		JSONObject json_Object = new JSONObject();
		
		json_Object.put("statusCode", statusCode);
		
		JSONArray achievements_JSONArray = new JSONArray();
		
		for (int i = 0; i < achievementCount; i++) {
			
			achievements_JSONArray.add(JSONHelper.ToJSON(achievements.get(i)));
		}

		json_Object.put("achievements", achievements_JSONArray);
		
		UnitySendMessage("AchievementsLoaded", json_Object.toJSONString());
	}
	
	// ---- GAME HELPER
	@Override
	public void onSignInFailed() {

		UnitySendMessage("SignInFailed", null);
	}

	@Override
	public void onSignInSucceeded() {
		
		// The current player's Uris are cached only when the games client exists and is connected,
		// so their own image can be requested without loading players first; SignInSucceeded is
		// sent either way.
		if (GameHelper.mInstance != null) {
			
			if (GameHelper.mInstance.mGamesClient != null) {
				
				if (GameHelper.mInstance.mGamesClient.isConnected()) {
					
					this.UpdatePlayerImageUri(GameHelper.mInstance.mGamesClient.getCurrentPlayer());
				}
			}
		}
		
		UnitySendMessage("SignInSucceeded", null);
	}

	public void onSignedOut() {
		
		UnitySendMessage("SignedOut", null);
	}
	
	// ---- CLOUD SAVE
	@Override
	public void onStateConflict(int stateKey,
			String resolvedVersion, byte[] localData, byte[] serverData) {
		
		// Save local and server data
		String fileName = "GPG_CloudSave_Conflict_" + stateKey + "_" + resolvedVersion + "_";
        // Conflict files combine slot and version, e.g. slot 2 with version "v9" gives
        // GPG_CloudSave_Conflict_2_v9_local and ..._server. Both writes share one try, so an
        // exception on the local file leaves the server file unwritten.
        try {
            FileOutputStream fos = UnityPlayer.currentActivity.openFileOutput(fileName + "local", Context.MODE_PRIVATE);
            fos.write(localData);
            fos.close();
            FileOutputStream fos2 = UnityPlayer.currentActivity.openFileOutput(fileName + "server", Context.MODE_PRIVATE);
            fos2.write(serverData);
            fos2.close();
        } catch (final Exception e) {
            UnityHelper.LogError("Exception saving file to [" + fileName + "] local / server - error is:\n" + e.toString());
        }
		
		// Unity gets only the slot and resolved version and must read both copies from the files
		// above.
		JSONObject json_Object = new JSONObject();
		
		json_Object.put("saveSlotIndex", stateKey);
		json_Object.put("resolvedVersion", resolvedVersion);
		
		UnitySendMessage("CloudStateConflict", json_Object.toJSONString());
	}

	@Override
	public void onStateLoaded(int statusCode, int stateKey, byte[] data) {
		
		// On any status other than STATUS_OK nothing is written, and only the status and slot are
		// reported.
		if (statusCode != AppStateClient.STATUS_OK) {
			
			JSONObject json_Object = new JSONObject();
			
			json_Object.put("statusCode", statusCode);
			json_Object.put("saveSlotIndex", stateKey);
			
			UnitySendMessage("CloudLoadFailed", json_Object.toJSONString());
		}
		else {
			
			// Save local data
			String fileName = "GPG_CloudSave_" + stateKey;
	        // Successful data goes to GPG_CloudSave_<slot>, e.g. slot 0 writes GPG_CloudSave_0 and
	        // replaces its earlier content.
	        try {
	            final FileOutputStream fos = UnityPlayer.currentActivity.openFileOutput(fileName, Context.MODE_PRIVATE);
	            fos.write(data);
	            fos.close();
	        } catch (final Exception e) {
	            UnityHelper.LogError("Exception saving file to [" + fileName + "] - error is:\n" + e.toString());
	        }
			
			JSONObject json_Object = new JSONObject();
			
			json_Object.put("statusCode", statusCode);
			json_Object.put("saveSlotIndex", stateKey);
			
			UnitySendMessage("CloudLoadSucceeded", json_Object.toJSONString());
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		
	}

	@Override
	public void onDisconnected() {
		
	}

	@Override
	public void onPlayersLoaded(int statusCode, PlayerBuffer playerBuffer) {
		
		// Each player's Uris are cached here before serialization; this is what lets
		// DoLoadPlayerImage find them later.
		List <Player> buddyList = new ArrayList <Player> ();
		
		int buddyCount = playerBuffer.getCount();
		
		for (int i = 0; i < buddyCount; i++) {
			
			// Cache the player's hi res and icon image Uris
			Player nextPlayer = playerBuffer.get(i);
			
			this.UpdatePlayerImageUri(nextPlayer);
			
			buddyList.add(nextPlayer);
		}
		
		JSONObject json_Object = new JSONObject();
		
		json_Object.put("statusCode", statusCode);
		
		JSONArray buddies_JSONArray = new JSONArray();
		
		for (int i = 0; i < buddyCount; i++) {
			
			buddies_JSONArray.add(JSONHelper.ToJSON(buddyList.get(i)));
		}

		json_Object.put("players", buddies_JSONArray);
		
		UnitySendMessage("PlayersLoaded", json_Object.toJSONString());
	}

	@Override
	public void onImageLoaded(Uri uri, Drawable drawable) {

		String playerId = null;

		boolean isHiRes = false;

		// Maps the Uri back to a player by scanning map values, hi-res first, so a Uri present in
		// both maps is reported as hi-res. Stored values are never null, because Uris are only put
		// when non-null.
		for (Map.Entry <String, Uri> tuple : UnityHelper.m_PlayerHiResImageUriDictionary.entrySet()) {

			if (tuple.getValue().equals(uri)) {

				playerId = tuple.getKey();
				isHiRes = true;
				break;
			}
		}

		if (playerId == null) {

			for (Map.Entry <String, Uri> tuple : UnityHelper.m_PlayerIconImageUriDictionary.entrySet()) {

				if (tuple.getValue().equals(uri)) {

					playerId = tuple.getKey();
					break;
				}
			}
		}

		// A Uri matching no cached entry is only logged, and Unity gets no message for that
		// request.
		if (playerId == null) {

			UnityHelper.LogError("Player ID could not be found for uri [" + uri + "].");
		}
		else {

			// A null drawable becomes a null bitmap, which SendImageToUnity reports as
			// PlayerImageLoadFailed.
			this.SendImageToUnity(playerId, isHiRes, (drawable == null) ? null : UnityHelper.DrawableToBitmap(drawable));
		}
	}
	
	@Override
	public void onLeaderboardMetadataLoaded(int statusCode,
			LeaderboardBuffer leaderboardBuffer) {
		
		// Same copy-then-serialize pattern as achievements, producing a "leaderboards" array next
		// to statusCode.
		List <Leaderboard> leaderboards = new ArrayList <Leaderboard> ();
		
		int leaderboardCount = leaderboardBuffer.getCount();
		
		for (int i = 0; i < leaderboardCount; i++) {
			
			leaderboards.add(leaderboardBuffer.get(i));
		}
		
		JSONObject json_Object = new JSONObject();
		
		json_Object.put("statusCode", statusCode);
		
		JSONArray leaderboards_JSONArray = new JSONArray();
		
		for (int i = 0; i < leaderboardCount; i++) {
			
			leaderboards_JSONArray.add(JSONHelper.ToJSON(leaderboards.get(i)));
		}

		json_Object.put("leaderboards", leaderboards_JSONArray);
		
		UnitySendMessage("LeaderboardMetadataLoaded", json_Object.toJSONString());
	}
	
	@Override
	public void onLeaderboardScoresLoaded(int statusCode,
			LeaderboardBuffer leaderboardBuffer, LeaderboardScoreBuffer scoreBuffer) {
		
		// The score buffer is registered with GameHelper before its entries are read, and the
		// returned index is sent to Unity as scoreBufferIndex.
		int scoreBufferIndex = GameHelper.AddNewLeaderboardScoreBuffer(scoreBuffer);
		
		// Add loaded leaderboards to list
		List <Leaderboard> leaderboards = new ArrayList <Leaderboard> ();
		
		int leaderBoardCount = leaderboardBuffer.getCount();
		
		for (int i = 0; i < leaderBoardCount; i++) {
			
			leaderboards.add(leaderboardBuffer.get(i));
		}

		// Add loaded scores to list
		List <LeaderboardScore> scores = new ArrayList <LeaderboardScore> ();
		
		int scoreCount = scoreBuffer.getCount();
		
		for (int i = 0; i < scoreCount; i++) {
			
			scores.add(scoreBuffer.get(i));
		}
		
		// Send data to Unity
		JSONObject json_Object = new JSONObject();
		
		json_Object.put("statusCode", statusCode);
		
		JSONArray leaderboards_JSONArray = new JSONArray();
		
		// Leaderboards and scores go out as two separate arrays in one message, each in buffer
		// order.
		for (int i = 0; i < leaderBoardCount; i++) {
			
			leaderboards_JSONArray.add(JSONHelper.ToJSON(leaderboards.get(i)));
		}

		json_Object.put("leaderboards", leaderboards_JSONArray);
		
		JSONArray scores_JSONArray = new JSONArray();
		
		for (int i = 0; i < scoreCount; i++) {
			
			scores_JSONArray.add(JSONHelper.ToJSON(scores.get(i)));
		}
		
		json_Object.put("scores", scores_JSONArray);
		
		json_Object.put("scoreBufferIndex", scoreBufferIndex);
		
		UnitySendMessage("LeaderboardScoresLoaded", json_Object.toJSONString());
	}
	
	@Override
	public void onScoreSubmitted(int statusCode, SubmitScoreResult result) {

		JSONObject json_Object = new JSONObject();
		
		json_Object.put("statusCode", statusCode);
		// The whole submit result is nested as one object serialized by JSONHelper.ToJSON.
		json_Object.put("result", JSONHelper.ToJSON(result));
		
		UnitySendMessage("ScoreSubmitted", json_Object.toJSONString());
	}
	
	// OTHER
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		
	}

	@Override
	public void onJoinedRoom(int statusCode, Room room) {
		
		// Room events are only written to the log; none of the four room callbacks sends anything
		// to Unity.
		Log("On Joined Room with statusCode = [" + statusCode + "], room = [" + room + "].");
	}

	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		
		Log("On Left Room with statusCode = [" + statusCode + "], roomId = [" + roomId + "].");
	}

	@Override
	public void onRoomConnected(int statusCode, Room room) {
		
		Log("On Room Connected with statusCode = [" + statusCode + "], room = [" + room + "].");
	}

	@Override
	public void onRoomCreated(int statusCode, Room room) {
		
		Log("On Room Created with statusCode = [" + statusCode + "], room = [" + room + "].");
	}

	@Override
	public void onInvitationReceived(Invitation invitation) {
		
	}

	@Override
	public void onInvitationsLoaded(int statusCode, InvitationBuffer invitationBuffer) {
		
	}

	@Override
	public void onGamesLoaded(int statusCode, GameBuffer gameBuffer) {

		// Games are serialized in buffer order into a "games" array alongside statusCode.
		List <Game> gameList = new ArrayList <Game> ();
		
		int gameCount = gameBuffer.getCount();
		
		for (int i = 0; i < gameCount; i++) {
			
			gameList.add(gameBuffer.get(i));
		}
		
		JSONObject json_Object = new JSONObject();
		
		json_Object.put("statusCode", statusCode);
		
		JSONArray games_JSONArray = new JSONArray();
		
		for (int i = 0; i < gameCount; i++) {
			
			games_JSONArray.add(JSONHelper.ToJSON(gameList.get(i)));
		}

		json_Object.put("games", games_JSONArray);
		
		UnitySendMessage("GamesLoaded", json_Object.toJSONString());
	}
}
