/*
 * Callback that closes a web view screen, with an optional result code and intent.
 */
package com.telvilia.mobile.domain.webview.common

import android.content.Intent

interface WebViewCloseListener {
    fun finish(
        resultCode: Int?,
        intent: Intent? = null,
    )
}
