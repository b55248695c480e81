/*
 * Opens an MLP web page from a URI. handleUri reads the url, title, request code, title bar styles
 * and source into fields, and decides whether to show the top GNB, the tab menu and the title bar.
 * handleContext builds an intent from these fields and starts the web page activity. Legacy and
 * non-legacy URIs read mlpTopGnb, tab and showTitlebar with opposite defaults, and only non-legacy
 * URIs log a start_webview event. A launch from the notification center first starts the
 * notification screen and may use hold animations.
 */
package com.telvilia.mobile.domain.mlp.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.mlp.extension.isValidRegion
import com.telvilia.mobile.domain.mlp.web.view.MlpWebPageActivityV2
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.notification.interfaces.deeplink.NotificationRemoteIntentBuilder
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity
import com.telvilia.mobile.domain.webview.common.schema.MlpWebviewPageView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

open class MlpInnerWebSchemeHandler(private val fontScaleInfoProvider: FontScaleInfoProvider) :
    SchemeAction() {

    private var url: String? = null
    private var title: String? = null
    private var reqCode: String? = null
    private var titleBarStyle: String? = null
    private var titleBarIntStyle: String? = null
    private var from: String? = null
    /**
     * Every handleUri call reassigns both flags, so values from an earlier URI do not carry over.
     */
    private var tabEnabled = false
    private var showTitleBar = true

    companion object {
        const val QUERY_VALUE_YES = "Y"
        const val QUERY_VALUE_NO = "N"
        const val FROM_NOTIFICATION_CENTER = "notificationCenter"
    }

    /**
     * True only for a non-empty value that NumberUtil.isInteger accepts.
     */
    private fun isNumericCode(reqCode: String?): Boolean =
        reqCode.isNullOrEmpty().not() && NumberUtil.isInteger(reqCode)

    override fun handleUri(uri: Uri) {
        this.url = uri.getQueryParameter("url")
        this.title = uri.getQueryParameter("title")
        this.reqCode = uri.getQueryParameter("reqCode")
        this.titleBarStyle = uri.getQueryParameter("titleBarStyle")
        this.titleBarIntStyle = uri.getQueryParameter("titleBarIntStyle")
        this.from = uri.getQueryParameter("from")

        val showTitlebar = uri.getQueryParameter("showTitlebar")
        // mlpLegacyUrl matches Y in any case, but mlpTopGnb and tab below are compared exactly, so
        // mlpTopGnb=y does not count as Y.
        val legacyUrl = QUERY_VALUE_YES.equals(uri.getQueryParameter("mlpLegacyUrl"), ignoreCase = true)
        // Legacy URIs: the GNB shows only for mlpTopGnb=Y and tabs show unless tab=N. With no
        // showTitlebar, the title bar shows only when a title is given, so title=Sale with no
        // showTitlebar gives true.
        val showGnb = if (legacyUrl) {
            (QUERY_VALUE_YES == uri.getQueryParameter("mlpTopGnb")).also {
                tabEnabled = QUERY_VALUE_NO != uri.getQueryParameter("tab")
                showTitleBar = if (showTitlebar.isNullOrEmpty()) {
                    title.isNullOrEmpty().not()
                } else {
                    QUERY_VALUE_YES.equals(showTitlebar, ignoreCase = true)
                }
            }
        } else {
            (QUERY_VALUE_NO != uri.getQueryParameter("mlpTopGnb")).also {
                tabEnabled = QUERY_VALUE_YES == uri.getQueryParameter("tab")
                showTitleBar = QUERY_VALUE_NO.equals(showTitlebar, ignoreCase = true).not()
            }
        }
        // A shown GNB overrides the choices above: tabs turn off, the style becomes MLP_GNB and
        // the title bar is forced on.
        if (showGnb) {
            tabEnabled = false
            titleBarStyle = "MLP_GNB"
            showTitleBar = true
        }

        if (legacyUrl.not()) {
            // webview 시작 로깅
            val webviewPageView: MlpWebviewPageView = MlpWebviewPageView.Builder()
                .setEventName("start_webview")
                .setDomain("mlp")
                .setPageName(uri.getQueryParameter("target") ?: "")
                .setWebViewTypeName("mlp_view")
                .setAppScheme(uri.toString())
                .setEventWebviewUrl(url.toString())
                .setSystemFontScale(fontScaleInfoProvider.systemFontScale.toString())
                .setAppliedFontScale(fontScaleInfoProvider.fontScale.toString())
                .build()

            FluentLogger.createEventBuilder().with(webviewPageView).send()
        }
    }

    override fun handleContext(context: Context?) {
        // -1 means no style was resolved; the notification-center branch below also uses this
        // value to choose hold animations.
        var titleBarStyleInt = -1
        if (titleBarIntStyle.isNullOrEmpty().not()) {
            try {
                // A non-numeric titleBarIntStyle is only logged and leaves the value at -1.
                titleBarStyleInt = TitleBarStyle.getTitleBarStyle(titleBarIntStyle!!.toInt()).code
            } catch (e: NumberFormatException) {
                L.log(context, "NumberFormatException occurs when parsing period value!")
            }
        }
        // A named titleBarStyle wins over the integer style because it is applied second; this
        // includes the MLP_GNB style set by handleUri.
        if (titleBarStyle.isNullOrEmpty().not()) {
            titleBarStyleInt = TitleBarStyle.getTitleBarStyle(titleBarStyle!!).code
        }
        val webPageIntentBuilder: EcommerceWebviewActivity.IntentBuilder = MlpWebPageActivityV2.createIntentBuilder()
            .setUrl(url)
            .setTitle(title)
            .setTitleBarShow(showTitleBar)
            .setViewType(titleBarStyleInt)
            .setTabMenuShow(tabEnabled)

        // The notification screen is started first, with CLEAR_TOP and SINGLE_TOP; if no activity
        // is found from the context, this step is skipped.
        if (FROM_NOTIFICATION_CENTER == from) {
            val activity = ActivityUtil.findActivity(context)
            activity?.run {
                (EntryPointAccessors.fromActivity(this, NotificationSingletonEntryPoint::class.java)
                    .notificationRemoteIntentBuilderProvider
                    .get() as NotificationRemoteIntentBuilder)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .blockContribution()
                    .setReload(false)
                    .overridePendingTransition(R.anim.common_activity_hold_faster, R.anim.common_activity_hold_faster)
                    .start(this)
            }
            // Hold animations apply only when no title bar style was resolved.
            if (titleBarStyleInt == -1) {
                webPageIntentBuilder
                    .overridePendingTransition(
                        com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster,
                        com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster
                    )
                    .setFinishAnimations(
                        com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster,
                        com.telvilia.mobile.commonui.R.anim.common_activity_bottom_close_faster
                    )
            }
        }
        // A numeric reqCode starts the page for a result from the activity; if parsing or
        // startForResult throws, the page starts without a result.
        if (isNumericCode(reqCode) && ActivityUtil.findActivity(context) != null) {
            try {
                val reqCodeInt = reqCode!!.toInt()
                webPageIntentBuilder.setReturnResult(true)
                webPageIntentBuilder.startForResult(ActivityUtil.findActivity(context), reqCodeInt)
            } catch (ignore: Exception) {
                webPageIntentBuilder.start(ActivityUtil.findActivity(context))
            }
        } else {
            // Without a numeric code or a found activity, the builder starts from the context
            // itself.
            webPageIntentBuilder.start(context)
        }
    }

    /**
     * Only the region check filters URIs; a url parameter is not required.
     */
    override fun accepts(uri: Uri): Boolean {
        if (isValidRegion(uri).not()) return false
        return true
    }
}
