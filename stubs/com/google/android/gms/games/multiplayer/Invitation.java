// Stand-in for Google Play services' Invitation.
package com.google.android.gms.games.multiplayer;

/**
 * Declares none of the real interface's methods.
 */
public interface Invitation {
}
