/*
 * Hook that may swap a download listener for another one, given the asset id, URL and target view;
 * every input and the result may be null.
 */
package com.telvilia.mobile.image.loader;

import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

public interface DownLoadListenerWrapper {
    @Nullable
    ImageDownLoadListener wrapListener(@Nullable String assetId, @Nullable String url, @Nullable ImageView imageView,
                                       @Nullable ImageDownLoadListener listener);
}
