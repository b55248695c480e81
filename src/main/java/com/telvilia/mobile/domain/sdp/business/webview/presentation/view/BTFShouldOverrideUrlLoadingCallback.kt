/*
 * Intercepts web view navigation. URLs that are not in the app's custom scheme return false, so
 * the web view loads them itself. Scheme URLs are rewritten with extra query parameters that
 * depend on their host, may carry add-to-cart parameters decoded from JSON, and are then handed to
 * EventRouter, returning true. The shared product view model comes from the hosting activity, so
 * the context must resolve to a ViewModelStoreOwner for the product rewrite to apply.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.webview.common.rebuild.client.ShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class BTFShouldOverrideUrlLoadingCallback(private val context: Context) : ShouldOverrideUrlLoadingCallback  {
    override fun shouldOverrideUrlLoadingCallback(view: WebView?, url: String): Boolean {
        var targetUrl = url
        if (SchemeUtil.isCoupangSchemeUrl(url)) {
            if (SchemeUtil.isCoupangSchemeHostUrl(targetUrl, "couponList")) {
                // Each rewrite below starts again from the original url, not from targetUrl, so a
                // later match replaces an earlier rewrite instead of adding to it.
                targetUrl = UrlUtil.appendMapParams(url, mapOf(Pair("loginRequired", "true")))
            }

            // This applies only when the URL already carries a non-empty titleBarIntStyle; the
            // code of WHITE_GNB_BACK_TITLE is then appended.
            if (SchemeUtil.isCoupangSchemeHostUrl(targetUrl, "webview")
                && StringUtil.isNotEmpty(SchemeUtil.getQueryParameter2(targetUrl, "titleBarIntStyle"))) {
                targetUrl = UrlUtil.appendMapParams(url, mapOf(Pair("titleBarIntStyle", TitleBarStyle.WHITE_GNB_BACK_TITLE.code.toString())))
            }

            // The product-host rewrite runs inside FeatureControl.createFeature. If no activity or
            // view model owner is found, targetUrl stays unchanged.
            FeatureControl.createFeature("ECFS-86898") {
                if (SchemeUtil.isCoupangSchemeHostUrl(targetUrl, "product")) {
                    (ActivityUtil.findActivity(context) as? ViewModelStoreOwner )?.let { owner ->
                        ViewModelProvider(owner)[ProductDetailSharedViewModel::class.java].let { viewModel ->

                            // extraParams
                            viewModel.extraParams?.let {
                                if (it.isNotEmpty()) {
                                    // An empty or null extraParams map leaves targetUrl as it was.
                                    targetUrl = UrlUtil.appendMapParams(url, it)
                                }
                            }

                            // 검색 키워드 검색 파라미터
                            viewModel.getDataStore().cachedResponses.searchKeywordParams?.let {
                                // An empty map becomes null and exits the let, so targetUrl keeps
                                // its value. A non-empty map replaces any extraParams rewrite,
                                // because it appends to the original url.
                                targetUrl = UrlUtil.appendMapParams(url, it.ifEmpty { null } ?: return@let)
                            }
                        }
                    }
                }
            }

            // Params are read from the original url. They are decoded only when eventType contains
            // "addCart" and params is non-empty; every other case gives null.
            val params = SchemeUtil.getQueryParameter2(url, "eventType")?.let {
                if (it.contains("addCart")) {
                    val json = SchemeUtil.getQueryParameter2(url, "params")
                    if (!json.isNullOrEmpty()) {
                        try {
                            // Gson turns the JSON object into a plain Map, with JSON numbers
                            // becoming Double.
                            return@let Gson().fromJson(json, Map::class.java)
                        } catch (e: JsonSyntaxException) {
                            // Malformed JSON is reported by its cause when one exists, and params
                            // falls through to null.
                            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e.cause ?: e)
                        }
                    }
                }
                null
            }
            // The rewritten targetUrl is sent together with params from the original url.
            EventRouter.sendEvent(context, targetUrl, null, params)
            return true
        }

        return false
    }
}
