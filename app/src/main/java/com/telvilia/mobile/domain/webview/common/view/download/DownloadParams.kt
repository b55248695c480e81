package com.telvilia.mobile.domain.webview.common.view.download

import com.google.gson.annotations.SerializedName

/**
 * Download parameters
 */
data class DownloadParams(
    @SerializedName("files") val files: List<FileInfo>?,
    @SerializedName("showNotification") val showNotification: Boolean,

    // Single File Callbacks
    @SerializedName("onSingleFileProgress") val onSingleFileProgress: String?,
    @SerializedName("onSingleFileSuccess") val onSingleFileSuccess: String?,
    @SerializedName("onSingleFileError") val onSingleFileError: String?,

    // Completion Dialog Callbacks
    @SerializedName("completionDialogTitle") val completionDialogTitle: String?,
    @SerializedName("onCompletionDialogCancel") val onCompletionDialogCancel: String?,
    @SerializedName("onCompletionDialogSuccess") val onCompletionDialogSuccess: String?
)
