/*
 * ImageView that loads remote images through the shared ImageLoader, always center-cropped and
 * without animation. It also acts as a DownloadableImageView through setImage.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.tdp.adapter.DownloadableImageView;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelImageView extends ImageView implements DownloadableImageView {
    public TravelImageView(Context context) {
        super(context);
    }

    public TravelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The given resource is used as the request's placeholder image.
     */
    public void loadImage(String url, int errorImageRes) {
        ImageLoader
                .newRequester()
                .load(url)
                .dontAnimate()
                .centerCrop()
                .placeholder(errorImageRes)
                .into(this);
    }

    /**
     * Same request as loadImage, with the listener passed to the loader's into call along with
     * this view.
     */
    public void loadImageWithListener(String url, int errorImageRes, ImageDownLoadListener imageDownLoadListener) {
        ImageLoader
                .newRequester()
                .load(url)
                .dontAnimate()
                .centerCrop()
                .placeholder(errorImageRes)
                .into(this, imageDownLoadListener);
    }

    @Override
    public void setImage(@NonNull String url) {
        ImageLoader
                .newRequester()
                .load(url)
                .dontAnimate()
                .centerCrop()
                .into(this);
    }
}
