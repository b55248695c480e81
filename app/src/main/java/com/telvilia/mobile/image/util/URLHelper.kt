package com.telvilia.mobile.image.util

import android.webkit.URLUtil

class URLHelper {

    fun isFileUrl(url: String?) = matchesLocalFileUrl(url)

    companion object {
        // The prefix match is case-sensitive, so "FILE:" isn't a file URL.
        internal const val FILE_BASE = "file:"

        const val ASSET_BASE = "file:///android_asset/"
        const val PROXY_BASE = "file:///cookieless_proxy/"

        // Null gives false.
        fun isLocalFileUrl(url: String?) = matchesLocalFileUrl(url)

        // A full network, file, content or data URL, which needs no CDN base. Null gives false.
        fun isDirectUrl(url: String?) = url != null &&
            (URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url) || URLUtil.isContentUrl(url) || URLUtil.isDataUrl(url))

        // A "file:" URL that points neither to the bundled assets nor to the cookieless proxy
        private fun matchesLocalFileUrl(url: String?) = url?.let { it.startsWith(FILE_BASE) && !(it.startsWith(ASSET_BASE) || it.startsWith(PROXY_BASE)) } ?: false
    }
}
