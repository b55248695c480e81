/*
 * Opens an MLP page in the web page activity, driven by query parameters of the landing URI.
 * onLanding copies those parameters into the launcher's mutable fields, logs a start_webview event
 * and then calls startWebPage, which reads the same fields. The fields therefore only matter
 * between those two steps and are overwritten on the next landing. startWebPage resolves a title
 * bar view type, may first start a notification-center intent, and then starts the page either for
 * a result or plainly.
 */
package com.telvilia.mobile.domain.mlp.landing.launcher

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.mlp.landing.model.MlpContainerLauncher
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.web.view.MlpWebPageActivityV2
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.domain.webview.common.schema.MlpWebviewPageView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class WebLauncher(
    private val fontScaleInfoProvider: FontScaleInfoProvider,
) : MlpContainerLauncher {

    companion object {
        const val TAG = "WebLauncher"
        const val FROM_NOTIFICATION_CENTER = "notificationCenter"
        const val QUERY_VALUE_YES = "Y"
        const val QUERY_VALUE_NO = "N"
    }

    private var apiUrl: String? = null

    private var title: String? = null

    private var reqCode: String? = null

    // titleBarStyle
    private var titleBarStyle: String? = null

    // titleBarIntStyle
    private var titleBarIntStyle: String? = null

    private var from: String? = null

    private var tab = false

    private var showTitleBar = true

    /**
     * True only for a non-empty string that NumberUtil accepts as an integer; null and empty give
     * false.
     */
    private fun isNumeric(param: String?): Boolean = !(param.isNullOrEmpty()) && NumberUtil.isInteger(param)

    private fun startWebPage(context: Context?) {
        // Stays -1 when neither style parameter resolves, and the notification branch checks for
        // it. Example: titleBarIntStyle "abc" throws NumberFormatException and keeps -1.
        var viewType = -1
        if (!titleBarIntStyle.isNullOrEmpty()) {
            viewType =
                try {
                    TitleBarStyle.getTitleBarStyle(titleBarIntStyle!!.toInt()).code
                } catch (e: NumberFormatException) {
                    L.c(context, "NumberFormatException occurs when parsing period value!")
                    -1
                }
        }

        // Runs after the integer style, so a non-empty named style overrides it; onLanding sets
        // MLP_GNB here unless mlpTopGnb is N.
        if (!titleBarStyle.isNullOrEmpty()) {
            viewType = TitleBarStyle.getTitleBarStyle(titleBarStyle!!).code
        }

        val builder =
            MlpWebPageActivityV2.createIntentBuilder()
                .setUrl(apiUrl)
                .setTitle(title)
                .setTitleBarShow(showTitleBar)
                .setViewType(viewType)
                .setTabMenuShow(tab)

        // For notification-center launches, and only when an activity is found, a notification
        // intent with CLEAR_TOP and SINGLE_TOP and no reload is started before the web page.
        if (FROM_NOTIFICATION_CENTER == from) {
            val activity = ActivityUtil.findActivity(context)
            if (activity != null) {
                EntryPointAccessors.b(activity, NotificationSingletonEntryPoint::class.java)
                    .notificationRemoteIntentBuilderProvider
                    .get()
                    .addFlags(
                        (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    ).blockContribution()
                    .setReload(false)
                    .overridePendingTransition(
                        R.anim.common_activity_hold_faster,
                        R.anim.common_activity_hold_faster,
                    ).start(activity)
            }
            // Hold animations are added only when no title bar style resolved.
            if (viewType == -1) {
                builder.overridePendingTransition(
                    com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster,
                    com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster,
                ).setFinishAnimations(
                    com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster,
                    com.telvilia.mobile.commonui.R.anim.common_activity_bottom_close_faster,
                )
            }
        }

        // Example: reqCode "12" with an activity calls startForResult with 12 after
        // setReturnResult(true), while "12a" takes the plain path.
        if (isNumeric(reqCode) &&
            ActivityUtil.findActivity(
                context,
            ) != null
        ) {
            // Any failure while starting for a result falls back to a plain start
            try {
                val requestCode = reqCode!!.toInt()
                builder.setReturnResult(true)
                builder.startForResult(ActivityUtil.findActivity(context), requestCode)
            } catch (e: Exception) {
                // This fallback start is outside any try, so its exceptions reach onLanding's
                // caller.
                builder.start(ActivityUtil.findActivity(context))
            }
        } else {
            // The plain path starts from the raw context and only logs failures.
            try {
                builder.start(context)
            } catch (e: Throwable) {
                e.printStackTrace()
                L.d(TAG, Unit.toString())
            }
        }
    }

    override fun onLanding(context: Context?, config: MlpLandingConfig) {
        // A null URI returns before any field is touched and before startWebPage runs.
        val uri = config.uri ?: return
        apiUrl = config.apiUrl
        title = uri.getQueryParameter("title")
        reqCode = uri.getQueryParameter("reqCode")
        titleBarStyle = uri.getQueryParameter("titleBarStyle")
        titleBarIntStyle = uri.getQueryParameter("titleBarIntStyle")
        from = uri.getQueryParameter("from")
        val showTitlebarStr = uri.getQueryParameter("showTitlebar")
        // topGnb is true unless mlpTopGnb is exactly N, so a missing parameter also turns it on
        // and forces tab off, the MLP_GNB style and a visible title bar.
        val topGnb =
            QUERY_VALUE_NO !=
                uri.getQueryParameter(
                    "mlpTopGnb",
                )
        // tab needs exactly Y, while showTitleBar is false only for N in any letter case, so a
        // missing showTitlebar keeps the bar shown.
        tab = QUERY_VALUE_YES == uri.getQueryParameter("tab")
        showTitleBar = !QUERY_VALUE_NO.equals(showTitlebarStr, ignoreCase = true)
        if (topGnb) {
            tab = false
            titleBarStyle = "MLP_GNB"
            showTitleBar = true
        }

        val params = MlpWebviewPageView.Builder()
            .setEventName("start_webview")
            .setDomain("mlp")
            .setPageName(uri.getQueryParameter("target") ?: "")
            .setWebViewTypeName("mlp_view")
            .setAppScheme(uri.toString())
            .setEventWebviewUrl(apiUrl.toString())
            .setSystemFontScale(fontScaleInfoProvider.getSystemFontScale().toString())
            .setAppliedFontScale(fontScaleInfoProvider.getFontScale().toString())
            .build()
        // Logged before the page starts, so the event is recorded even when the start fails; a
        // null apiUrl is logged as the text null.
        FluentLogger.createEventBuilder().withEvent(params).log()

        startWebPage(context)
    }
}
