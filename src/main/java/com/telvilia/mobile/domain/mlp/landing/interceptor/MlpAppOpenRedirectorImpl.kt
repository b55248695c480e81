/*
 * Turns a marketing applink into an app scheme through an asynchronous API lookup. intercept
 * derives an API URL from the applink's /re/ or /re2/ path and its query, starts the use case
 * request, and returns at once. The response is handled on the main thread, where the context is
 * resolved again to a live activity before openTargetScheme navigates or passes the scheme to the
 * caller's callback. Every failure path goes through logApplinkCampaign with its own reason
 * string. Only one lookup is tracked at a time, because each intercept disposes the previous one.
 */
package com.telvilia.mobile.domain.mlp.landing.interceptor

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.extension.createMlpUseCase
import com.telvilia.mobile.domain.mlp.extension.disposeIfActive
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpAppOpenRedirector
import com.telvilia.mobile.domain.mlp.landing.dto.AppOpenRedirectDataVO
import com.telvilia.mobile.domain.mlp.landing.dto.AppOpenRedirectResponse
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpBaseUseCase
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * 마케팅 앱링크를 가로채서 마케팅 딥링크로 리다이렉트함.
 *
 * 1. 앱 열기 api 호출로 scheme 얻기
 *
 * 2. scheme 응답이 있으면, scheme 기반으로 이동
 *
 * 3. 실패시, 실패 사유와 함께 캠페인 로그를 남김
 */
class MlpAppOpenRedirectorImpl(
    private val campaignLogProvider: CampaignLogProvider,
    private val schemeHandler: SchemeHandler,
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
) : MlpAppOpenRedirector {

    companion object {
        private const val TAG: String = "MlpAppOpenRedirectorImpl"
        private const val EXTRA_URL: String = "applink"
        private const val EXTRA_URL_VALUE: String = "true"
    }

    /**
     * Holds the in-flight lookup so that a newer intercept can cancel it before starting its own.
     */
    private var interceptDisposable: Disposable? = null

    private val useCase by lazy {
        createMlpUseCase(AppOpenRedirectResponse::class, network, deviceUser)
    }

    private var cachedApplinkHost: String? = null

    /**
     * Copies each distinct query name with its first value onto the API path; for example,
     * /re2/abc?x=1&x=2 yields .../dal/abc?x=1. Returns null when the path has neither prefix.
     */
    private fun buildApiUrl(origUri: Uri): String? {
        val path = extractApiPath(origUri) ?: return null
        val baseUri = Uri.parse("/modular/v1/endpoints/12821/mktlandingweb/api/v1/dal/$path")
        return baseUri.buildUpon().apply {
            origUri.queryParameterNames.forEach { key ->
                appendQueryParameter(key, origUri.getQueryParameter(key))
            }
        }.build().toString()
    }

    /**
     * Keeps everything after the prefix, so /re/a/b gives a/b, while a bare /re/ gives an empty
     * path rather than null.
     */
    private fun extractApiPath(origUri: Uri): String? {
        val path = origUri.path ?: return null
        return when {
            path.startsWith("/re2/") -> path.substringAfter("/re2/")
            path.startsWith("/re/") -> path.substringAfter("/re/")
            else -> null
        }
    }

    private fun logApplinkCampaign(uri: Uri?, reason: String) {
        MlpSchemaLogger.getInstance().logMarketingAppLandingFallback(uri, reason)
        // The applink=true parameter is added only for the campaign log call; a null uri gets only
        // the schema log.
        uri?.buildUpon()?.appendQueryParameter(EXTRA_URL, EXTRA_URL_VALUE)?.build()?.let { extUri ->
            schemeHandler.logCampaignDataForWeblink(extUri)
        }
    }

    private fun openTargetScheme(
        activity: Activity,
        targetScheme: String,
        origUri: Uri,
        appOpenCallback: ((Boolean, String) -> Boolean)?,
    ) {
        // With a callback, navigation is left to the caller, which receives true and the scheme. A
        // false return is logged as callbackFail against the target scheme, not the original
        // applink.
        if (appOpenCallback != null) {
            if (!appOpenCallback(true, targetScheme)) {
                logApplinkCampaign(targetScheme.toUri(), "callbackFail")
                return
            }
        } else {
            // 원본 앱링크를 wRef 파라미터로 붙여 캠페인 로그를 남김
            val baseTargetUri = targetScheme.toUri()
            // The wRef copy is used only for the campaign log; navigation uses the target scheme
            // without it.
            val extUri = baseTargetUri.buildUpon().appendQueryParameter("wRef", "$origUri")
                .build()
            schemeHandler.logCampaignDataForWeblink(extUri)
            schemeHandler.handleUrl(activity, baseTargetUri)
        }
    }

    /**
     * Reads the string resource once and caches it for later isMarketingAppLink calls.
     */
    fun getApplinkHost(context: Context): String = cachedApplinkHost
        ?: context.getString(R.string.host_mkt_applink_v2)
            .also { cachedApplinkHost = it }

    override fun intercept(context: Context?, uri: Uri?, callback: ((Boolean, String) -> Boolean)?): Boolean {
        // Logged before the null checks, so null inputs are still recorded.
        MlpSchemaLogger.getInstance().logMarketingApplink(uri)
        if (context == null) return false
        if (uri == null) return false

        interceptDisposable?.disposeIfActive()
        // The weak reference keeps the pending request from holding the context; if the context is
        // collected first, the response is logged as invalidContext.
        val weakRef = WeakReference(context)
        val apiUrl = buildApiUrl(uri) ?: run {
            logApplinkCampaign(uri, "invalidScheme")
            return false
        }
        val param = MlpBaseUseCase.Param(payload = apiUrl, timeout = 3000L)
        interceptDisposable = useCase.invoke(param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                L.debug("MlpAppOpenRedirectorImpl", "fetch succeed, data:${response.data}")
                val activity = weakRef.get()?.let { ActivityUtil.findActivity(it) }
                if (activity == null) {
                    logApplinkCampaign(uri, "invalidContext")
                    return@subscribe
                }
                if (!ActivityUtil.isContextActivityAlive(activity)) {
                    logApplinkCampaign(uri, "deadContext")
                    return@subscribe
                }
                val targetScheme = (response.data as AppOpenRedirectDataVO).targetAppSchema?.nullIfEmpty()
                if (targetScheme == null) {
                    logApplinkCampaign(uri, "emptyScheme")
                    return@subscribe
                }
                openTargetScheme(activity, targetScheme, uri, callback)
            }, { e ->
                L.debug(TAG, "fetch fail, $e")
                logApplinkCampaign(uri, "apiFail")
            })
        // true only means the lookup started. Navigation or a fallback log follows asynchronously,
        // and an API error is logged as apiFail.
        return true
    }

    override fun isMarketingAppLink(context: Context?, uri: Uri?): Boolean {
        if (context == null) return false
        if (uri == null) return false
        // Matches only https URIs whose host is one of two fixed hosts or the host read from the
        // string resource.
        return ("https" == uri.scheme) && (
            "link.shop.example" == uri.host
                || getApplinkHost(context) == uri.host
                || "link-rlux.shop.example" == uri.host
            )
    }
}
