// Stand-in for Google Play services' AppStateClient, the cloud save client.
package com.google.android.gms.appstate;

public final class AppStateClient {

	public static final int STATUS_OK = 0;
}
