/*
 * Sends every error it receives to the checker's crashlytics wrapper; checker must be set first.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.blankpage

import io.reactivex.rxjava3.functions.Consumer

private class ErrorLogConsumer : Consumer<Throwable> {

    lateinit var checker : WebViewBlankPageChecker

    override fun accept(t: Throwable) {
        checker.crashlytics.logException(t)
    }
}
