/*
 * Callback for a failed image load, given the exception, which may be null, and returning a
 * boolean.
 */
package com.telvilia.mobile.image.loader;

import org.jetbrains.annotations.Nullable;

public interface ImageDownLoadFailedListener {
    boolean onLoadFailed(@Nullable Exception e);
}
