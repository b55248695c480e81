/*
 * An option tile that shows a brand option as an image. It inflates an ImageView from a layout and
 * changes its background and alpha to show whether the option is available. It loads the brand's
 * image URL when one is present and falls back to the selected option's default thumbnail
 * otherwise.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ImageOptionView extends AbstractOptionView {

	public ImageOptionView(Context context, ViewGroup parent) {
		super(context, parent);
	}

	@Override
	protected View createView(Context context, ViewGroup parent) {
		return createImageView(context, parent);
	}

	/**
	 * The cast assumes the root of the inflated layout is an ImageView.
	 */
	protected ImageView createImageView(Context context, ViewGroup parent) {
		return (ImageView) LayoutInflater.from(context).inflate(R.layout.fashion_image_option, parent, false);
	}

	@Override
	public void setOption(BrandOptionAttributeVO option) {
		super.setOption(option);
	}

	/**
	 * Does nothing when no option is selected, so the view keeps whatever image it already had.
	 */
	private void loadDefaultThumbnail() {
		if (selectedOption != null) {
			ImageLoader.getInstance().displayImage(selectedOption.getDefaultThumbnailImageUrl(), (ImageView) view, 0);
		}
	}

	@Override
	public void setAvailable(boolean available) {
		// This uses the int overload of setAlpha (0–255). 255 is fully opaque and 41 is about 16%
		// opacity, paired with the dimmed background.
		if (available) {
			((ImageView) view).setBackgroundResource(R.drawable.fashion_option_bg);
			((ImageView) view).setAlpha(255);
		} else {
			((ImageView) view).setBackgroundResource(R.drawable.fashion_option_text_bg_dimmed);
			((ImageView) view).setAlpha(41);
		}
	}

	@Override
	public void setBrandOption(BrandOptionVO brandOption) {
		// A null brand option or an empty image URL falls back to the default thumbnail.
		if (brandOption != null && !TextUtils.isEmpty(brandOption.getImageUrl())) {
			ImageLoader.getInstance().displayImage(brandOption.getImageUrl(), (ImageView) view, 0);
		} else {
			loadDefaultThumbnail();
		}
	}
}
