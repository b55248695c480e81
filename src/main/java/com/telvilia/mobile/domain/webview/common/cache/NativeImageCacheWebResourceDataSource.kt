/*
 * Serves web image requests from the native image loader's file cache. It checks the URL's file
 * extension against a fixed list. On a match it asks ImageLoader for a local file and wraps that
 * file in a WebResourceResponse whose MIME type comes from the URL. Returning null leaves the
 * request for other sources.
 */
package com.telvilia.mobile.domain.webview.common.cache

import android.webkit.WebResourceResponse

import com.telvilia.mobile.domain.webview.common.utils.fileExtension
import com.telvilia.mobile.domain.webview.common.utils.mimeType
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.image.loader.ImageLoader

import java.io.FileInputStream

internal class NativeImageCacheWebResourceDataSource : WebResourceDataSource {

    companion object {
        /**
         * Lowercase only, because the extension is lowercased before the check.
         */
        private val IMAGE_EXTENSIONS = listOf("png", "jpg", "jpeg", "webp", "gif")
    }

    override fun getWebResourceResponse(request: WebViewRequestInterceptUseCase.Request): WebResourceResponse? {
        val extension = request.webResourceRequest.url.fileExtension()

        // A null extension and any type outside the list both skip the cache; for example, a URL
        // extension "JPG" becomes "jpg" and matches.
        return if (extension != null && extension.lowercase() in IMAGE_EXTENSIONS) {
            L.b("WebViewMonitor", "NativeImageCacheWebResourceDataSource load start ${request.webResourceRequest.url}")
            val start = System.currentTimeMillis()
            // The elapsed time measured from start is only passed into the L.b call on success.
            val file = ImageLoader.newRequester().load(request.webResourceRequest.url.toString()).asFile()

            if (file == null) {
                L.b("WebViewMonitor", "NativeImageCacheWebResourceDataSource load fail null ${request.webResourceRequest.url}")
                // On a cache miss, a second request for the same URL is started with a null
                // target, and null is still returned for this request.
                ImageLoader.newRequester().load(request.webResourceRequest.url.toString()).start(null)
                null
            } else {
                L.b("WebViewMonitor", "NativeImageCacheWebResourceDataSource load finish ${request.webResourceRequest.url} time ${System.currentTimeMillis() - start}")
                val mimeType = request.webResourceRequest.url.mimeType()
                // The MIME type is derived from the URL, not from the file contents, and the
                // encoding is fixed at UTF-8. The opened FileInputStream is handed to the
                // response, which then owns it.
                WebResourceResponse(mimeType, "UTF-8", FileInputStream(file))
            }
        } else {
            null
        }
    }

}
