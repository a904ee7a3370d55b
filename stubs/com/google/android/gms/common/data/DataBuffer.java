// Stand-in for Google Play services' DataBuffer: the data that the Play Games service returns.
package com.google.android.gms.common.data;

import java.util.List;

public abstract class DataBuffer<T> {

	private final List<T> mItems;

	protected DataBuffer(List<T> items) {
		mItems = items;
	}

	public int getCount() {
		return mItems.size();
	}

	public T get(int position) {
		return mItems.get(position);
	}
}
