// Stand-in for Google Play services' OnStateLoadedListener.
package com.google.android.gms.appstate;

public interface OnStateLoadedListener {

	void onStateConflict(int stateKey, String resolvedVersion, byte[] localData, byte[] serverData);

	void onStateLoaded(int statusCode, int stateKey, byte[] data);
}
