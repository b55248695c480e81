/*
 * A zoomable image view that loads a remote image by URL through the shared ImageLoader, without
 * animation and with or without a placeholder drawable.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.image.TouchImageView;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelTouchImageView extends TouchImageView implements DownloadableImageView {
    public TravelTouchImageView(Context context) {
        super(context);
    }

    public TravelTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageWithPlaceholder(String url, int placeholderResId) {
        ImageLoader.newRequester()
                .load(url)
                .dontAnimate()
                .placeholder(placeholderResId)
                .into(this);
        // Zoom is reset after each load request so the new image does not keep the scale or pan of
        // the previous one.
        resetZoom();
    }

    @Override
    public void setImage(@NonNull String url) {
        ImageLoader.newRequester()
                .load(url)
                .dontAnimate()
                .into(this);
        resetZoom();
    }
}
