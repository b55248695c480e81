/*
 * Hands out the ImagePreloaderManager to callers, and it is declared never to return null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import org.jetbrains.annotations.NotNull;

public interface ImagePreloaderManagerFetcher {
    @NotNull
    ImagePreloaderManager getImagePreloaderManager();
}
