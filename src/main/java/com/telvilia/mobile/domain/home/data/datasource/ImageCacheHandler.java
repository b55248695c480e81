/*
 * Declares image cache file operations keyed by URL: clearing a cached file and two ways of saving
 * one under a given file name.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import org.jetbrains.annotations.NotNull;

public interface ImageCacheHandler {
    void clearFile(@NotNull String url);

    void saveFileByUrl(@NotNull String url, @NotNull String fileName);

    void saveImageFile(@NotNull String url, @NotNull String fileName);
}
