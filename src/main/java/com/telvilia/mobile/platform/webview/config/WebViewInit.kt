/*
 * Keeps one process-wide webview configuration that init sets, and exposes its parts through
 * getters. init must run before any getter or handleScheme is used, because each of them reads the
 * lateinit configuration and throws UninitializedPropertyAccessException if it is unset.
 */
package com.telvilia.mobile.platform.webview.config

import android.content.Context

import com.telvilia.mobile.signature.SignatureSdkFacade

object WebViewInit {
    private lateinit var webviewConfiguration: CoupangWebvbiewConfiguration

    private fun isDebugEnabled(): Boolean {
        return false
    }

    /**
     * Replaceable predicate; the default always reports false because isDebugEnabled returns
     * false.
     */
    @JvmStatic
    var debugCheck: () -> Boolean = { isDebugEnabled() }

    val context: Context
        get() = webviewConfiguration.applocationContext
    val logInteractor: ILogInteractor
        get() = webviewConfiguration.log
    val referrerStoreAction: IReferrerStoreAction
        get() = webviewConfiguration.iReferrerStoreAction
    val signatureSdkFacade: SignatureSdkFacade
        get() = webviewConfiguration.signatureSdkFacade
    val headerProvider: () -> Any?
        get() = webviewConfiguration.webviewHeaderProvider

    fun handleScheme(context: Context, url: String): Boolean {
        // The supplied lambda must return a non-null Boolean. A null result throws
        // NullPointerException, and any other type throws ClassCastException.
        return webviewConfiguration.handleScheme(context, url) as Boolean
    }


    /**
     * @param application application 인스턴스
     * @param signatureSdkFacade 서명 인스턴스
     * @param logInteractor 로그 전송 객체
     * @param webviewHeader 웹뷰 헤더 넣기 위한 Provider
     * */
    fun init(
        application: Context,
        logInteractor: ILogInteractor,
        webviewHeader: () -> Any?,
        signatureSdkFacade: SignatureSdkFacade,
        iReferrerStoreAction: IReferrerStoreAction,
        handleScheme: (context: Context, url: String) -> Any?,
    ) {
        // Calling init again replaces the whole configuration, and later getter calls return the
        // new values.
        webviewConfiguration =
            CoupangWebvbiewConfiguration(
                applocationContext = application,
                log = logInteractor,
                webviewHeaderProvider = webviewHeader,
                signatureSdkFacade = signatureSdkFacade,
                iReferrerStoreAction = iReferrerStoreAction,
                handleScheme = handleScheme
            )

        initialized = true
    }


    private var initialized = false

    fun setInitialized(value: Boolean) {
        initialized = value
    }
}
