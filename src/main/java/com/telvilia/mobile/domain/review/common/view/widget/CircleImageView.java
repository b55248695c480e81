/*
 * ImageView that shows its loaded images clipped to a circle. Both URL and resource loads go
 * through ImageLoader as bitmaps with animation off and the request tagged with this view. Each
 * delivered bitmap is wrapped in a RoundedBitmapDrawable marked circular before it is set on the
 * view.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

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

    /**
     * The placeholder shows while loading, and the circular drawable replaces it only when the
     * download callback fires.
     */
    public void loadImageWithPlaceholder(String url, int placeholderImage) {
        ImageLoader.with(getContext())
                .load(url)
                .asBitmap()
                .dontAnimate()
                .placeholder(placeholderImage)
                .tag(this)
                .download(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloaded(final Bitmap bitmap) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
                        circularBitmapDrawable.setCircular(true);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Overrides the platform setter without calling super, so a resource image appears only after
     * the loader delivers it as a bitmap. It is then made circular the same way as URL images.
     */
    @Override
    public void setImageResource(int resId) {
        ImageLoader.with(getContext())
                .loadResource(resId)
                .asBitmap()
                .dontAnimate()
                .tag(this)
                .download(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloaded(final Bitmap bitmap) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
                        circularBitmapDrawable.setCircular(true);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
