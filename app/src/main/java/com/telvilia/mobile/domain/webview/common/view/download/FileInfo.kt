/*
 * Describes one file to download: its URL, an optional file name and optional request headers.
 */
package com.telvilia.mobile.domain.webview.common.view.download

import com.google.gson.annotations.SerializedName

data class FileInfo(
    @SerializedName("url") val url: String,
    @SerializedName("filename") val filename: String?,
    @SerializedName("headers") val headers: Map<String, String>?
)
