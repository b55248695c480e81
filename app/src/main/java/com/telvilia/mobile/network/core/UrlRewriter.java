/*
 * Maps a possibly null URL to the one to use, given the async flag.
 */
package com.telvilia.mobile.network.core;

import androidx.annotation.Nullable;

public interface UrlRewriter {
    String rewrite(@Nullable String url, boolean async);
}
