package com.telvilia.mobile.domain.webview.common.cache

import android.content.Context
import java.io.File

/**
 * These folders live under the app cache dir, so the system may delete them when storage runs low.
 * Callers must handle them being missing.
 */
class WebCacheFolderProviderImpl(private val context: Context) :
    WebCacheFolderProvider {

    /**
     * A directory you can use to store cache files you'd like to
     * remove first when the system is low on storage.
     */
    override fun getWebCacheBaseDir(): File {
        val webCacheDir = File(context.cacheDir, BASE_WEB_CACHE_DIR_NAME)
        return webCacheDir
    }

    override fun getWebOfflineBundleDir(): File {
        return File(getWebCacheBaseDir(), OFFLINE_BUNDLE_DIR_NAME)
    }

    companion object {
        const val BASE_WEB_CACHE_DIR_NAME = "CoupangWebView"
        const val OFFLINE_BUNDLE_DIR_NAME = "OfflineBundle"
    }
}
