package com.almetec;

import android.net.Uri;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Helper class that contains static functions for serializing to JSON formats the
 * required Google Games API objects.
 */
public final class JSONHelper {
	/**
	 * Serialize an {@code Game} object to JSON.
	 * 
	 * @param data Data object or {@code NULL}.
	 * @return Serialized JSON data.
	 */
    @SuppressWarnings("unchecked")
	public static final JSONObject ToJSON(Game data) {
    	JSONObject result = new JSONObject();
    	if(data != null) {
    		result.put("achievementCount", data.getAchievementTotalCount());
        	result.put("applicationId", data.getApplicationId());
        	result.put("description", data.getDescription());
        	result.put("developerName", data.getDeveloperName());
        	result.put("displayName", data.getDisplayName());
        	{
        		Uri uri = data.getFeaturedImageUri();
        		if(uri != null) {
        			result.put("featuredImagePath", uri.getPath());
        		}
        	}
        	{
        		Uri uri = data.getHiResImageUri();
        		if(uri != null) {
        			result.put("hiResImagePath", uri.getPath());
        		}
        	}
        	{
        		Uri uri = data.getIconImageUri();
        		if(uri != null) {
        			result.put("iconImagePath", uri.getPath());
        		}
        	}
        	result.put("leaderboardsCount", data.getLeaderboardCount());
        	result.put("primaryCategory", data.getPrimaryCategory());
        	result.put("secondaryCategory", data.getSecondaryCategory());
        	result.put("isPlayEnabled", data.isPlayEnabledGame());
    	}
    	return result;
    }
    
    /**
	 * Serialize an {@code Player} object to JSON.
	 * 
	 * @param data Data object or {@code NULL}.
	 * @return Serialized JSON data.
	 */
    @SuppressWarnings("unchecked")
	public static final JSONObject ToJSON(Player data) {
    	JSONObject result = new JSONObject();
    	if(data != null) {
        	result.put("playerId", data.getPlayerId());
        	result.put("displayName", data.getDisplayName());
        	result.put("timestamp", data.getRetrievedTimestamp());
        	if(data.hasHiResImage()) {
        		result.put("hiResPath", data.getHiResImageUri().getPath()); 
        	}
        	if(data.hasIconImage()) {
        		result.put("iconPath", data.getIconImageUri().getPath()); 
        	}
        	
    	}
    	return result;
    }
    
    /**
	 * Serialize an {@code Achievement} object to JSON.
	 * 
	 * @param data Data object or {@code NULL}.
	 * @return Serialized JSON data.
	 */
    @SuppressWarnings("unchecked")
	public static final JSONObject ToJSON(Achievement data) {
    	JSONObject result = new JSONObject();
    	if(data != null) {
    		result.put("achievementId", data.getAchievementId());
    		result.put("description", data.getDescription());
    		
    		if(data.getType() == Achievement.TYPE_INCREMENTAL)
    		{
    			result.put("currentSteps", data.getCurrentSteps());
    			result.put("formattedCurrentSteps", data.getFormattedCurrentSteps());
    			result.put("totalSteps", data.getTotalSteps());
    			result.put("formattedTotalSteps", data.getFormattedTotalSteps());
    		}
    		
    		result.put("lastUpdatedTimestamp", data.getLastUpdatedTimestamp());
    		result.put("name", data.getName());
    		result.put("state", data.getState());
    		result.put("type", data.getType());
    		{
    			Uri uri = data.getRevealedImageUri();
    			if(uri != null) {
	    			result.put("revealedImagePath", uri.getPath());
    			}
    		}
    		{
    			Uri uri = data.getUnlockedImageUri();
    			if(uri != null) {
	    			result.put("unlockedImagePath", uri.getPath());
    			}
    		}
    		{
    			Player player = data.getPlayer();
    			if(player != null) {
		    		result.put("player", ToJSON(player));
    			}
    		}
    	}
    	return result;
    }
	
    /**
	 * Serialize an {@code Leaderboard} object to JSON.
	 * 
	 * @param data Data object or {@code NULL}.
	 * @return Serialized JSON data.
	 */
    @SuppressWarnings("unchecked")
	public static final JSONObject ToJSON(Leaderboard data) {
    	JSONObject result = new JSONObject();
    	if(data != null) {
    		result.put("leaderboardId", data.getLeaderboardId());
    		result.put("displayName", data.getDisplayName());
    		result.put("scoreOrder", data.getScoreOrder());
    		
    		Uri uri = data.getIconImageUri();
    		if(uri != null) {
    			result.put("iconImagePath", uri.getPath());
    		}
    	}
    	return result;
    }
	
    /**
	 * Serialize an {@code LeaderboardScore} object to JSON.
	 * 
	 * @param data Data object or {@code NULL}.
	 * @return Serialized JSON data.
	 */
    @SuppressWarnings("unchecked")
	public static final JSONObject ToJSON(LeaderboardScore data) {
    	JSONObject result = new JSONObject();
    	if(data != null) {
    		result.put("rank", data.getRank());
    		result.put("displayRank", data.getDisplayRank());
    		result.put("rawScore", data.getRawScore());
    		result.put("displayScore", data.getDisplayScore());
    		result.put("timestampMillis", data.getTimestampMillis());
    		if (data.getScoreHolder() != null) {
    			result.put("scoreHolder", ToJSON(data.getScoreHolder()));
    		}
    	}
    	return result;
    }
	
	/**
	 * Serialize an {@code SubmitScoreResult} object to JSON.
	 * 
	 * @param data Data object or {@code NULL}.
	 * @return Serialized JSON data.
	 */
    @SuppressWarnings("unchecked")
	public static final JSONObject ToJSON(SubmitScoreResult data) {
    	JSONObject result = new JSONObject();
    	if(data != null) {
    		result.put("leaderboardId", data.getLeaderboardId());
    		result.put("playerId", data.getPlayerId());
    		result.put("statusCode", data.getStatusCode());
    		
    		JSONArray scoreResultCollection = new JSONArray();
    		// One entry per leaderboard time span (daily, weekly, all time).
    		for(int i = 0; i < 3; ++i) {
    			SubmitScoreResult.Result scoreResult = data.getScoreResult(i);
    			if (scoreResult != null) {
					// Store the time span.
					JSONObject scoreEntry = new JSONObject();
					scoreEntry.put("timeSpan", i);
					
					// Store the result.
					JSONObject scoreResultJSON = new JSONObject();
					scoreResultJSON.put("formattedScore", scoreResult.formattedScore);
					scoreResultJSON.put("newBest", scoreResult.newBest);
					scoreResultJSON.put("rawScore", scoreResult.rawScore);
					scoreEntry.put("result", scoreResultJSON);
					
					// Add to the collection.
					scoreResultCollection.add(scoreEntry);
    			}
    		}
    		result.put("scoreResultsCollection", scoreResultCollection);
    	}
    	return result;
    }
}
