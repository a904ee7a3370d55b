// Stand-in for Google Play services' OnPlayersLoadedListener.
package com.google.android.gms.games;

public interface OnPlayersLoadedListener {

	void onPlayersLoaded(int statusCode, PlayerBuffer buffer);
}
