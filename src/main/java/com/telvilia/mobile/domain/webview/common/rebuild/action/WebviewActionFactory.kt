/*
 * Maps a URL that a WebView is about to load to an IWebviewAction, or to null when no action
 * applies. createAction checks the wrapper's host first, then app-scheme URLs, then URLs passing
 * the network utility's domain check, then intent URLs and two excluded hosts, and falls back to
 * opening an external browser. For app-scheme URLs, campaign and contribution data are recorded on
 * the hosting activity before an action is chosen. createActionForLink and createSimpleAction are
 * narrower variants that skip that recording.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.content.Context
import android.net.Uri
import android.webkit.WebView

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.util.CampaignLogHelper
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.domain.webview.common.schema.MarketingInboxLanding
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil

import dagger.hilt.android.EntryPointAccessors

class WebviewActionFactory(
    private val abTestMap: ABTestMap,
    private val hostUrlsProvider: HostUrlsProvider
) {

    /**
     * The first matching branch wins. For example, a domain URL that matches none of the login
     * rules returns null rather than reaching the external-browser fallback.
     */
    fun createAction(uri: Uri, context: Context, webView: WebView, webviewFragmentView: EcommerceWebviewFragmentView): IWebviewAction? {
        val entryPoint = EntryPointAccessors.fromApplication(context, WebViewEntrypoint::class.java)
        val rocketpayWrapper = entryPoint.rocketPayModelProvider.rocketpayWrapper
        if (rocketpayWrapper.isRocketpayHost(uri)) {
            return RocketAction(context, webView, webviewFragmentView, uri)
        }

        val url = uri.toString()
        return when {
            SchemeUtil.isAppSchemeUrl(url) -> createSchemeAction(uri, url, context, webviewFragmentView)
            isCoupangDomain(context, url) -> createLoginRelatedAction(uri, url, webView, context, webviewFragmentView)
            SchemeUtil.isIntentUrl(url) -> HandleUrlAction(url, webviewFragmentView)
            // These two hosts get no action at all instead of the browser fallback.
            url.contains("vno.co.kr") || url.contains("hanatour.com") -> null
            url.startsWith("https://cert.vno.co.kr/MOBILE/vno_auth.cb") -> BackAction(webviewFragmentView, 4)
            else -> ExternalBrowserAction(url, context)
        }
    }

    /**
     * Only reached for URLs that pass the domain check. Logout needs an Activity resolved from the
     * context and yields null without one, and any domain URL matching no rule yields null.
     */
    private fun createLoginRelatedAction(
        uri: Uri, url: String,
        webView: WebView,
        context: Context,
        webviewFragmentView: EcommerceWebviewFragmentView
    ): IWebviewAction? {
        // Rebuilt from the current host URLs on every call. It is matched as a prefix, so query
        // parameters after the path still match.
        val snsLoginCompletePath = hostUrlsProvider.getHostUrls().getLoginUrl() + "/login/certification/complete/kmcis.pang"
        return when {
            url.contains("/logout.pang") -> {
                val activity = ActivityUtil.findActivity(context)
                if (activity != null) LogoutMvpAction(activity, webView, uri) else null
            }
            url.contains("/login.pang") -> {
                LoginAction(url, context, webviewFragmentView)
            }
            url.startsWith(snsLoginCompletePath) -> {
                BackAction(webviewFragmentView, 4)
            }
            else -> null
        }
    }

    /**
     * Logging and contribution run for every scheme URL before a branch is chosen, including URLs
     * that end up returning null.
     */
    private fun createSchemeAction(uri: Uri, url: String, context: Context, webviewFragmentView: EcommerceWebviewFragmentView): IWebviewAction? {
        // The model event is sent only when campaign info was actually set from the URL.
        if (CampaignLogHelper.setCampaignInfoFromUrl(url)) {
            FluentLogger.createEventBuilder()
                .withModel(MarketingInboxLanding.builder().build())
                .send()
        }

        applyContribution(context, createContributionLog(url))

        return when {
            url.startsWith("coupang://detail") -> DealDetailAction(url, context)
            url.startsWith("coupang://memberUserRegisterComplete") -> SignUpCompletedAction(url, webviewFragmentView)
            url.startsWith("coupang://map") -> MapViewAction(url, context)
            url.startsWith("coupang://userRegistComplete") -> RegisterCompleteAction(webviewFragmentView, url, context)

            url.startsWith("coupang://back") -> BackAction(webviewFragmentView, 0)

            // A URL carrying rCode= is routed to error handling unless RET0000 appears anywhere in
            // it. For example, ...?rCode=X goes to ErrorHandlingAction, while ...?rCode=RET0000
            // continues to the host checks.
            !url.contains("RET0000") && url.contains("rCode=") -> ErrorHandlingAction(webviewFragmentView, url)

            SchemeUtil.hasHost(uri, "login") -> HostLoginAction(uri, webviewFragmentView)

            SchemeUtil.hasHost(uri, "product") -> HandleUrlAction(url, webviewFragmentView)
            SchemeUtil.hasHost(uri, "seller") -> HandleUrlAction(url, webviewFragmentView)

            SchemeUtil.hasHost(uri, "item") -> null
            SchemeUtil.hasHost(uri, "my") -> MoveMyCoupangAction(uri, webviewFragmentView)
            // Any verificationResult URL whose query begins with result, whatever its value, ends
            // in BackAction with 2.
            url.startsWith("coupang://verificationResult?result=SUCCESS") || url.startsWith("coupang://verificationResult?result")
            -> BackAction(webviewFragmentView, 2)
            SchemeUtil.hasHost(uri, "closeWebPage") -> BackAction(webviewFragmentView, 1)

            // The subscription_badge and badge branches differ only in the number passed to
            // BadgeAction, 2 versus 1.
            SchemeUtil.hasHost(uri, "subscription_badge") ->
                BadgeAction(
                    uri,
                    2,
                    EntryPointAccessors.fromApplication(context, NotificationSingletonEntryPoint::class.java).countBadgeHandler
                )

            SchemeUtil.hasHost(uri, "badge") ->
                BadgeAction(
                    uri,
                    1,
                    EntryPointAccessors.fromApplication(context, NotificationSingletonEntryPoint::class.java).countBadgeHandler
                )

            SchemeUtil.hasHost(uri, "titleBar") -> TitleBarAction(uri, webviewFragmentView)

            SchemeUtil.hasHost(uri, "useAppEventCallBack") -> AppEventCallbackAction(webviewFragmentView)

            else -> HandleUrlAction(url, webviewFragmentView)
        }
    }

    /**
     * Returns null unless a decoded trAid is present, so applyContribution then does nothing. The
     * path joins the pairs with no separator; for example, trAid=a and trCid=b give
     * trAid=atrCid=b.
     */
    private fun createContributionLog(url: String): LoggingVO? {
        val uri = Uri.parse(url)
        val trAid = UrlUtil.decodeUrl(uri.getQueryParameter("trAid"))
        val trCid = UrlUtil.decodeUrl(uri.getQueryParameter("trCid"))

        return if (StringUtil.isNotEmpty(trAid)) {
            val loggingVO = LoggingVO()
            val contributionVO = ContributionVO()
            // Marked not overridable before it is attached to the log.
            contributionVO.setOverridable(false)

            val sb = StringBuilder()
            if (StringUtil.isNotEmpty(trAid)) {
                sb.append(String.format("%s=%s", "trAid", trAid))
            }
            if (StringUtil.isNotEmpty(trCid)) {
                sb.append(String.format("%s=%s", "trCid", trCid))
            }
            if (StringUtil.isNotEmpty(sb.toString())) {
                contributionVO.setPath(sb.toString())
            }

            loggingVO.setContribution(contributionVO)
            loggingVO
        } else null
    }

    /**
     * Only an activity implementing ContributionContext receives the log; in every other case it
     * is discarded.
     */
    private fun applyContribution(context: Context, loggingVO: LoggingVO?) {
        if (loggingVO == null) {
            return
        }

        val activity = ActivityUtil.findActivity(context)
        if (activity != null && activity is ContributionContext) {
            activity.setContribution(loggingVO)
        }
    }

    /**
     * Resolves the provider through a Hilt entry point on each call instead of holding it.
     */
    private fun isCoupangDomain(context: Context, url: String): Boolean {
        val entryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        val networkUtilProvider = entryPoint.networkUtilProvider
        return networkUtilProvider.isCoupangDomain(url)
    }

    /**
     * Serves links with no fragment view, so LoginAction receives null for it. Only the detail and
     * map scheme prefixes are special-cased, and other scheme URLs go through the same checks as
     * web URLs. Logout needs a non-null WebView and an activity, and any exception while building
     * it yields null.
     */
    fun createActionForLink(url: String?, context: Context, webView: WebView?): IWebviewAction? {
        return when {
            url == null -> null
            url.startsWith("coupang://detail") -> DealDetailAction(url, context)
            url.startsWith("coupang://map") -> MapViewAction(url, context)
            isCoupangDomain(context, url) -> {
                when {
                    url.contains("/login.pang") -> LoginAction(url, context, null)
                    url.contains("/logout.pang") -> {
                        if (webView == null) {
                            null
                        } else {
                            try {
                                val activity = ActivityUtil.findActivity(context)
                                if (activity != null) {
                                    val uri = Uri.parse(url)
                                    LogoutMvpAction(activity, webView, uri)
                                } else null
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                    else -> null
                }
            }
            url.contains("vno.co.kr") || url.contains("hanatour.com") -> null
            else -> ExternalBrowserAction(url, context)
        }
    }

    /**
     * Accepts a null URL and returns null for it. It checks only the two scheme prefixes and the
     * two excluded hosts, then falls back to the external browser, with no domain or login
     * handling.
     */
    fun createSimpleAction(url: String?, context: Context): IWebviewAction? {
        return when {
            url == null -> null
            url.startsWith("coupang://detail") -> DealDetailAction(url, context)
            url.startsWith("coupang://map") -> MapViewAction(url, context)
            url.contains("vno.co.kr") || url.contains("hanatour.com") -> null
            else -> ExternalBrowserAction(url, context)
        }
    }
}
