/*
 * Contract that returns a non-null cache File for a given Uri and int argument.
 */
package com.telvilia.mobile.domain.review.util;

import android.net.Uri;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface ReviewCacheFileProvider {
    @NotNull
    File getCacheFile(@NotNull Uri uri, int i);
}
