// Stand-in for Google Play services' ImageManager: loads a picture through the context's ContentResolver;
// a picture that can't be read is handed on as a null drawable.
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

public final class ImageManager {

	public interface OnImageLoadedListener {

		void onImageLoaded(Uri uri, Drawable drawable);
	}

	private final Context mContext;

	private ImageManager(Context context) {
		mContext = context;
	}

	public static ImageManager create(Context context) {
		return new ImageManager(context);
	}

	/**
	 * Calls back at once, unlike Play services, which loads asynchronously.
	 */
	public void loadImage(OnImageLoadedListener listener, Uri uri) {
		Drawable drawable;
		try (InputStream stream = mContext.getContentResolver().openInputStream(uri)) {
			drawable = Drawable.createFromStream(stream, uri.toString());
		} catch (Exception e) {
			drawable = null;
		}
		listener.onImageLoaded(uri, drawable);
	}
}
