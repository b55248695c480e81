package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.blankpage

import android.view.View

import io.reactivex.rxjava3.functions.Function

// Maps each tick to a blank-page check of the view
private class BlankPageCheckFunction : Function<Long, WebViewBlankPageChecker.BlankPageResult> {

    lateinit var checker: WebViewBlankPageChecker
    lateinit var view: View

    override fun apply(t: Long): WebViewBlankPageChecker.BlankPageResult {
        return checker.checkBlankPage(view)
    }

}
