/*
 * Connects the seller store page in a WebView with native screens in both directions. Outbound,
 * pushSubCategoryToWeb, pushFilterToWeb and dispatchBeforeDeactivate build javascript: URLs that
 * call functions on the page's storeHomeWebViewInterface object and load them into the WebView.
 * Inbound, page script calls the @JavascriptInterface methods, and each one forwards to a single
 * WebAppSellerStoreDelegate callback or shows a toast. Every method does its work inside the
 * subscribe callback of a chain built with AndroidSchedulers.mainThread(). The class keeps no
 * state beyond the WebView and the delegate it is given.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.telvilia.mobile.foundation.util.view.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bridge between the seller store web page and native code.
 * Handles JavaScript interface callbacks from web content and pushes updates to web.
 *
 * Note: @JavascriptInterface methods are executed on a background thread (JavaBridge thread),
 * so every callback is re-emitted on the main thread before it touches views or the delegate.
 */
class WebAppSellerStoreInterface(
    private val webView: WebView,
    private val delegate: WebAppSellerStoreDelegate
) {
    /**
     * Push subcategory selection to web.
     */
    fun pushSubCategoryToWeb(
        categoryKey: String,
        subCategories: String,
        subCategoryKey: String
    ) {
        // The three values become single-quoted string arguments in the order categoryKey,
        // subCategories, subCategoryKey, so "A", "x", "B" gives
        // javascript:storeHomeWebViewInterface.updateSubCategory('A','x','B').
        val script = "javascript:" +
                "storeHomeWebViewInterface.updateSubCategory(" +
                "'" + categoryKey + "'," +
                "'" + subCategories + "'," +
                "'" + subCategoryKey + "')"
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { webView.loadUrl(script) }
    }

    /**
     * Push filter update to web.
     */
    fun pushFilterToWeb(filter: String, jsonObject: String) {
        // Both values go in as single-quoted strings, filter first, so the page's updateFilter
        // always receives two string arguments.
        val script = "javascript:" +
                "storeHomeWebViewInterface.updateFilter(" +
                "'" + filter + "'," +
                "'" + jsonObject + "')"
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { webView.loadUrl(script) }
    }

    @JavascriptInterface
    fun resetFilter() {
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onClickResetFilterInEmptyView() }
    }

    @JavascriptInterface
    fun openFilter() {
        // The page sends no value, so the delegate gets null as the argument of onClickFilter.
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onClickFilter(null) }
    }

    @JavascriptInterface
    fun openSortFilter() {
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onClickSortFilter() }
    }

    @JavascriptInterface
    fun openSubCategoryDialog() {
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onClickSubCategory() }
    }

    @JavascriptInterface
    fun webViewLoaded() {
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onWebViewLoaded() }
    }

    @JavascriptInterface
    fun backPressed() {
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onClickBack() }
    }

    @JavascriptInterface
    fun makeToast(message: String?) {
        // A null message from the page is passed to ToastUtil unchanged.
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { ToastUtil.showTextToast(webView.context, message) }
    }

    @JavascriptInterface
    fun moveToSubCategory(subCategoryKey: String?) {
        // A null key from the page becomes an empty string, so the delegate always receives a
        // non-null key.
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onClickCategoryItemFromWebView(subCategoryKey ?: "") }
    }

    @JavascriptInterface
    fun moveToSearchResultList(tabButton: Boolean) {
        // The page's boolean is forwarded unchanged.
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onClickGotoSearchWebView(tabButton) }
    }

    @JavascriptInterface
    fun openShareDialog() {
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { delegate.onClickShare() }
    }

    /**
     * Not exposed to the page; native code calls this to let the page run beforeDeactivateView.
     */
    fun dispatchBeforeDeactivate() {
        Observable.l0("")
            .r0(AndroidSchedulers.mainThread())
            .subscribe { webView.loadUrl("javascript:storeHomeWebViewInterface.beforeDeactivateView()") }
    }
    companion object {
        /**
         * This name differs from storeHomeWebViewInterface, the page object that the outbound
         * scripts call.
         */
        const val JAVASCRIPT_NAME: String = "storeHomeActivityInterface"
    }
}
