/*
 * Static helpers that hand an image URL and an ImageView to the ImageLoader chain, along with a
 * LatencyManager value for that URL and view. The Uri overload goes through loadValidImage, which
 * proceeds only when StringUtil.d(url) is true, whereas loadImage(String) calls the loader without
 * that check.
 */
package com.telvilia.mobile.commonui.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ImageUtil {
	private ImageUtil(){}

	public static void loadImage(Context context, String url, ImageView imageView) {
		ImageLoader.b()
				.a(url)
				.w()
				.a(imageView, LatencyManager.a().a(url, imageView));
	}

	public static void loadImage(Context context, Uri uri, ImageView imageView) {
		loadValidImage(context, uri.toString(), imageView);
	}

	public static void loadValidImage(Context context, String url, ImageView imageView) {
		if (StringUtil.d(url)) {
			ImageLoader.b()
					.a(url)
					.c(url)
					.w()
					.a(imageView, LatencyManager.a().a(url, imageView));
		}
	}
}
