// Stand-in for Google Play services' InvitationBuffer.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class InvitationBuffer extends DataBuffer<Invitation> {

	public InvitationBuffer(List<Invitation> items) {
		super(items);
	}
}
