// Stand-in for Google Play services' Room.
package com.google.android.gms.games.multiplayer.realtime;

/**
 * Declares none of the real interface's methods.
 */
public interface Room {
}
