/*
 * Loads an image from a URL into this ImageView as a circle. The bitmap is center-cropped to the
 * view's size, wrapped in a RoundedBitmapDrawable set to circular, and set as the drawable.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CircleImageView extends ImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, int placeHolderResId) {
        // The placeholder resource shows while the request runs. The downloaded bitmap reaches the
        // view only through the listener below, which replaces the placeholder.
        ImageLoader.requesterFromContext(getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(placeHolderResId)
                .size(this)
                .into(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloadCompleted(Bitmap bitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(CircleImageView.this.getContext().getResources(), bitmap);
                        // setCircular replaces any corner radius with a full circle.
                        roundedBitmapDrawable.setCircular(true);
                        CircleImageView.this.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }
}
