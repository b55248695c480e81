/*
 * Mutable description of one image request: URL, target ImageView, width, height and a
 * high-quality flag; the view can be set but not read back here.
 */
package com.telvilia.mobile.image.loader;

import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

public interface ImageInfo {
    void setUrl(@Nullable String url);

    @Nullable
    String getUrl();

    void setImageView(@Nullable ImageView imageView);

    int getHeight();

    void setHeight(int height);

    int getWidth();

    void setWidth(int width);

    boolean isHighQuality();

    void setHighQuality(boolean b);
}
