/*
 * Holds helpers for ImageViews and TextViews: plain URL loading, a text-list setter that hands off
 * to WidgetUtil.setTextList, and an ImageVO binder that sizes the view before loading. Sizing
 * changes the existing layout params when the view has them, so the parent's own params type is
 * kept.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.view.UnitConverterKt;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public final class TextBannerViewHolderKt {

	public static final void loadImage(ImageView $this$loadImage, String url) {
		loadUrlInto($this$loadImage, url);
	}

	public static final void bindTextList(TextView $this$bindTextList, List texts) {
		applyTextList($this$bindTextList, texts);
	}

	private static final void loadUrlInto(ImageView imageView, String url) {
		ImageLoader.with(imageView.getContext()).load(url).into(imageView);
	}

	static final void bindImageVo(ImageView imageView, ImageVO resource, boolean fitToContent) {
		// An ImageVO without a URL is treated the same as a null one.
		ImageVO imageDto = resource != null && resource.getUrl() != null ? resource : null;

		if (imageDto != null) {
			int width = imageDto.getWidth();
			// With fitToContent, both dimensions are treated as dp and converted to pixels;
			// without it, they are used as pixel values.
			if (fitToContent) {
				width = UnitConverterKt.dpToPx(width, imageView.getContext());
			}

			int height;
			if (fitToContent) {
				height = UnitConverterKt.dpToPx(imageDto.getHeight(), imageView.getContext());
			} else {
				height = imageDto.getHeight();
			}

			// If either size is zero or negative, for example 120 by 0, the view falls back to
			// wrap_content on both axes.
			if (width > 0 && height > 0) {
				applySize(imageView, width, height);
			} else {
				applySize(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			ImageLoader.with(imageView.getContext())
					.load(imageDto.getUrl())
					.into(imageView);
		} else {
			// With no usable image, the view wraps its content and its bitmap is cleared, so a
			// reused view shows nothing from before.
			applySize(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setImageBitmap(null);
		}
	}

	// fitToContent defaults to true when its bit is set in the mask
	static void bindImageVo$default(ImageView imageView, ImageVO resource, boolean fitToContent, int defaultMask, Object marker) {
		bindImageVo(imageView, resource, (defaultMask & 2) != 0 ? true : fitToContent);
	}

	private static final void applySize(View view, int width, int height) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Changing the existing params keeps their subtype and margins; a plain
		// ViewGroup.LayoutParams is created only when the view has none.
		if (layoutParams != null) {
			layoutParams.width = width;
			layoutParams.height = height;
		} else {
			layoutParams = new ViewGroup.LayoutParams(width, height);
		}
		// Setting the params again is what makes the view request a layout pass with the new size.
		view.setLayoutParams(layoutParams);
	}

	private static final void applyTextList(TextView textView, List texts) {
		WidgetUtil.setTextList(textView, texts);
	}
}
