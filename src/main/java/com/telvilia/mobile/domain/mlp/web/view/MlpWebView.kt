/*
 * Adds MLP behavior to the shared e-commerce web view: JavaScript interfaces for app utilities,
 * cart count and cart refresh, a page behavior told about each non-script URL load, and a helper
 * that calls a page function by name.
 */
package com.telvilia.mobile.domain.mlp.web.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartCountInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartRefreshInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

open class MlpWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : EcommerceWebView(context, attrs, defStyle) {
    var pageBehavior: MlpPageBehavior? = null
        set(value) {
            field = value
            setIPageBehavior(value)
        }

    init {
        this.init()
    }

    private fun init() {
        val activity = ActivityUtil.findActivity(context)
        // With no activity behind the context, no JavaScript interface is added.
        if (activity == null) {
            return
        }

        val webAppUtilInterface = WebAppUtilInterface(activity)
        addJavascriptInterface(webAppUtilInterface, "CoupangAppUtil")
        if (context != null) {
            val mlpEntryPoint = EntryPointAccessors.fromApplication(context, MlpEntryPoint::class.java)
            addJavascriptInterface(WebAppCartCountInterface(
                mlpEntryPoint.getBadgeSharedPref()), "CoupangCartCount")
        }
        addJavascriptInterface(WebAppCartRefreshInterface(), "CoupangCartRefresh")
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        super.loadUrl(url, additionalHttpHeaders)
        // Runs after super.loadUrl; javascript: URLs are skipped, so only real page loads reach
        // pageBehavior.
        dispatchPageLoad(url)
    }

    private fun dispatchPageLoad(url: String) {
        if (!url.startsWith("javascript:")) pageBehavior?.onPageLoad(this, url)
    }

    fun callJsFunction(function: String, vararg args: Any) {
        // %<s reuses the function name, and args are joined as they are, without quotes. For
        // example, ("onFoo", 1, 2) gives "javascript:typeof onFoo === 'function' && onFoo(1,2)",
        // which does nothing if the page has no such function.
        val format = String.format(
            Locale.getDefault(),
            "javascript:typeof %s === 'function' && %<s(%s)",
            function,
            TextUtils.join(",", args)
        )
        loadUrl(format)
    }
}
