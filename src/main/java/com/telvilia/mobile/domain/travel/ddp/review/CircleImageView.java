/*
 * An ImageView that shows its images cropped to a circle. Both a URL load and a resource id go
 * through ImageLoader as bitmaps, center-cropped and sized to this view. Each loaded bitmap is
 * then wrapped in a RoundedBitmapDrawable marked circular and applied with setImageDrawable. The
 * new image appears only once the loader's callback fires, so until then the view keeps whatever
 * it showed before.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CircleImageView extends ImageView {
    public CircleImageView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The loader shows placeHolderResId while the URL bitmap is pending.
     */
    public void loadCircleImage(String imageUrl, int placeHolderResId) {
        ImageLoader.requesterFromContext(getContext())
                .load(imageUrl)
                .asBitmap()
                .centerCrop()
                .placeholder(placeHolderResId)
                .size(this)
                .into(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloadCompleted(Bitmap bitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(CircleImageView.this.getContext().getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        // setImageDrawable is used rather than setImageResource, so the result
                        // does not pass back through the overriding setImageResource below and
                        // start another load.
                        CircleImageView.this.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    /**
     * Overrides the platform method, so a resource set on this view through setImageResource is
     * also loaded through ImageLoader and shown circular. Unlike the URL path, no placeholder is
     * set here.
     */
    @Override
    public void setImageResource(int resId) {
        ImageLoader.requesterFromContext(getContext())
                .load(resId)
                .asBitmap()
                .centerCrop()
                .size(this)
                .into(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloadCompleted(Bitmap bitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(CircleImageView.this.getContext().getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        CircleImageView.this.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }
}
