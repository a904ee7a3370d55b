// Stand-in for Google Play services' GameBuffer.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class GameBuffer extends DataBuffer<Game> {

	public GameBuffer(List<Game> items) {
		super(items);
	}
}
