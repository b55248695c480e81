/*
 * Supplies two directories: the base directory for web cache files and the directory for offline
 * bundles.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface WebCacheFolderProvider {
    @NotNull
    File getWebCacheBaseDir();

    @NotNull
    File getWebOfflineBundleDir();
}
