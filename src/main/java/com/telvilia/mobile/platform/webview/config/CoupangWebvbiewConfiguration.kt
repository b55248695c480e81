/*
 * Holds the dependencies that WebViewInit.init receives, so that WebViewInit's getters can read
 * them from one object.
 */
package com.telvilia.mobile.platform.webview.config

import android.content.Context

import com.telvilia.mobile.signature.SignatureSdkFacade

/**
 * handleScheme may return Any?, but WebViewInit casts its result to Boolean.
 */
data class CoupangWebvbiewConfiguration(
    val applocationContext: Context,
    val log: ILogInteractor,
    val webviewHeaderProvider: () -> Any?,
    val signatureSdkFacade: SignatureSdkFacade,
    val iReferrerStoreAction: IReferrerStoreAction,
    val handleScheme: (context: Context, url: String) -> Any?
)
