/*
 * Passes each blank-page result to the optional callback; results that arrive while it is null are
 * dropped.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.blankpage

import io.reactivex.rxjava3.functions.Consumer

private class CallbackConsumer : Consumer<WebViewBlankPageChecker.BlankPageResult> {

    var callback: ((WebViewBlankPageChecker.BlankPageResult) -> Unit)? = null

    override fun accept(t: WebViewBlankPageChecker.BlankPageResult) {
        callback?.invoke(t)
    }

}
