/*
 * Opens a URL, optionally with a Bundle of extras, and passes a Boolean outcome to the callback.
 */
package com.telvilia.mobile.domain.sdp.common.model

import android.content.Context
import android.os.Bundle

interface SdpHandler {
    fun openUrl(context: Context, url: String, callback: (Boolean) -> Unit)
    fun openUrlWithExtras(context: Context, url: String, extras: Bundle?, callback: (Boolean) -> Unit)
}
