/*
 * An ImageView that shows its images clipped to a circle. Both setImageResource and loadImage
 * fetch a bitmap through ImageLoader. The download callback then wraps the bitmap in a circular
 * RoundedBitmapDrawable and sets it on this view.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // All default Iv is rounded
    @Override
    public void setImageResource(int resId) {
        ImageLoader.with(getContext()).load(resId).asBitmap().noAnimation().target(this).download(new ImageDownLoadBitmapListener() {
            @Override
            public void onDownloadCompleted(final Bitmap bitmap) {
                // The drawable is built from the view's own resources so that density scaling
                // follows this context.
                RoundedBitmapDrawable bitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getContext().getResources(),
                                bitmap);
                bitmapDrawable.setCircular(true);
                CircleImageView.this.setImageDrawable(bitmapDrawable);
            }
        });
    }

    /**
     * Loads the image at url into this view, with resId passed to the loader as the placeholder.
     * The circular drawable replaces it once the download completes.
     */
    public void loadImage(String url, int resId) {
        ImageLoader.with(getContext()).load(url).asBitmap().noAnimation().placeholder(resId).target(this).download(new ImageDownLoadBitmapListener() {
            @Override
            public void onDownloadCompleted(final Bitmap bitmap) {
                RoundedBitmapDrawable bitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getContext().getResources(),
                                bitmap);
                bitmapDrawable.setCircular(true);
                CircleImageView.this.setImageDrawable(bitmapDrawable);
            }
        });
    }
}
