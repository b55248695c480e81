/*
 * Loads a banner image URL into an ImageView and requests a fixed size only when both given
 * dimensions are positive.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import android.widget.ImageView;

import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;

public final class LinkBannerViewHolderKt {

	public static final void loadLinkBanner(ImageView $this$loadLinkBanner, String url, int width, int height) {
		loadSizedBanner($this$loadLinkBanner, url, width, height);
	}


	private static final void loadSizedBanner(ImageView imageView, String url, int width, int height) {
		ImageOption option = ImageLoader.with(imageView.getContext()).load(url);
		// Width and height are treated as dp and converted to pixels; a call such as 0 by 120
		// skips the size request entirely.
		if (width > 0 && height > 0) {
			option.size(Dp.toPx(imageView, Integer.valueOf(width)), Dp.toPx(imageView, Integer.valueOf(height)));
		}
		option.into(imageView);
	}
}
