// Stand-in for Google Play services' OnGamesLoadedListener.
package com.google.android.gms.games;

public interface OnGamesLoadedListener {

	void onGamesLoaded(int statusCode, GameBuffer buffer);
}
