/*
 * Routes MLP deep links to a per-host SchemeAction chosen by URI host, after page-visit logging, a
 * region check and an optional landing-URL check. accepts must run before dispatch, because
 * accepts stores the page visit id in MlpContext.pageUrl and dispatch copies it onto the URI when
 * the URI lacks one. dispatch also fills shared MlpContext dependencies on first use. It then lets
 * the fallback interceptor short-circuit routing before any host handler sees the URI.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.mlp.common.AppStateManager
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.extension.buildTargetUrl
import com.telvilia.mobile.domain.mlp.extension.getPageVisitId
import com.telvilia.mobile.domain.mlp.extension.isValidRegion
import com.telvilia.mobile.domain.mlp.extension.logLandingEntry
import com.telvilia.mobile.domain.mlp.extension.logRedirectTraffic
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.unwrapWebFallback
import com.telvilia.mobile.domain.mlp.landing.model.MlpForceFallbackInterceptor
import com.telvilia.mobile.domain.mlp.landing.model.MlpSchemeInterceptor
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import dagger.hilt.android.EntryPointAccessors
import java.util.UUID

class MlpSchemeRootHandler(
    network: CoupangNetwork,
    deviceUser: DeviceUser,
    private val networkUtilProvider: NetworkUtilProvider,
    private val schemeHandler: SchemeHandler,
    private val fontScaleInfoProvider: FontScaleInfoProvider,
) : SchemeAction() {

    /**
     * Built on first lookup and keyed by the exact host string. mlp_web and mlpWeb map to two
     * separate MlpWebSchemeHandler instances, and any other host finds no handler.
     */
    private val handlerMap by lazy {
        mapOf(
            "mlpBottomSheet" to MlpBottomSheetSchemeHandler(schemeHandler),
            "mlp_web" to MlpWebSchemeHandler(schemeHandler, fontScaleInfoProvider),
            "mlpWeb" to MlpWebSchemeHandler(schemeHandler, fontScaleInfoProvider),
            "mlgw" to MlgwSchemeHandler(schemeHandler),
            "mlsdp" to MlsdpSchemeHandler(schemeHandler),
            "mlpPopup" to MlpPopupSchemeHandler(schemeHandler),
            "mlpRoute" to MlpRouteSchemeHandler(schemeHandler),
            "goldbox" to GoldBoxSchemeHandler(schemeHandler),
            "mlp" to MlpSchemeHandler(network, deviceUser, schemeHandler),
        )
    }

    /**
     * Consulted only in dispatch; when its intercept returns a URL, host routing is skipped
     * entirely.
     */
    private val forceFallbackInterceptor: MlpSchemeInterceptor? by lazy {
        MlpForceFallbackInterceptor()
    }

    private fun findSchemeAction(uri: Uri): SchemeAction? = handlerMap[uri.host]

    override fun handleUri(uri: Uri?) {}

    override fun handleContext(context: Context?) {}

    override fun accepts(uri: Uri): Boolean {
        // Logging runs before the region check, so URIs that are later rejected are still recorded
        // with a visit id. A missing or empty pageVisitId parameter gets a fresh random UUID,
        // which dispatch reuses through MlpContext.pageUrl.
        if (MlpConfig.isPageVisitIdEnabled()) {
            val pageVisitId = uri.getQueryParameter("pageVisitId")?.nullIfEmpty() ?: UUID.randomUUID().toString()
            MlpContext.pageUrl = pageVisitId
            if (MlpConfig.isSchemaLoggerEnabled()) {
                MlpSchemaLogger.getInstance().logTrafficEntry(uri, pageVisitId)
            } else {
                uri.logLandingEntry(pageVisitId)
            }
        }
        if (!uri.isValidRegion()) return false

        // Validation applies only when buildTargetUrl yields a non-empty value; a null or empty
        // result passes straight on to host routing.
        if (MlpConfig.isLandingUrlValidationEnabled()) {
            val landingUrl = uri.buildTargetUrl("url", null)
            if (!landingUrl.isNullOrEmpty()) {
                if (!networkUtilProvider.isValidApiRequestUrl(landingUrl)) {
                    uri.logRedirectTraffic(null, RedirectReason.LANDING_URL_INVALID.value)
                    return false
                }
            }
        }

        // The host handler decides acceptance; an unknown host is logged as NO_ACTION and
        // rejected.
        return findSchemeAction(uri)?.accepts(uri) ?: run {
            uri.logRedirectTraffic(null, RedirectReason.NO_ACTION.value)
            false
        }
    }

    override fun dispatch(context: Context?, originUri: Uri) {
        var u = originUri
        if (MlpConfig.isEntryPointInjectionEnabled()) {
            // Each shared dependency is created once and reused; with a null context it stays
            // unset until a later call supplies one.
            if (MlpContext.entryPoint == null && context != null) {
                MlpContext.entryPoint = EntryPointAccessors.fromApplication(context, MlpEntryPoint::class.java)
            }
        }
        if (MlpConfig.isAppStateManagerEnabled()) {
            if (MlpContext.appStateManager == null && context != null) {
                MlpContext.appStateManager = AppStateManager.create(context)
            }
        }
        if (MlpConfig.isPageVisitIdEnabled()) {
            // An id already on the URI is kept; otherwise the one stored by accepts is appended,
            // so both stages log under the same visit id.
            if (u.getPageVisitId() == null) {
                u = u.buildUpon().appendQueryParameter("pageVisitId", MlpContext.pageUrl).build()
            }
        }
        u = u.unwrapWebFallback()

        // 인터셉터가 fallback url 을 돌려주면 해당 url 로 바로 이동
        val forceInterceptor = forceFallbackInterceptor
        if (forceInterceptor != null) {
            val fallback = forceInterceptor.intercept(u)
            if (fallback != null) {
                u.logRedirectTraffic(null, RedirectReason.TC_FALLBACK.value, fallback)
                schemeHandler.handleUrl(context, fallback)
                return
            }
        }

        // Handler dispatch returns Unit, so the elvis branch runs only when no handler exists for
        // the host, which logs NO_ACTION and navigates nowhere.
        findSchemeAction(u)?.dispatch(context, u) ?: u.logRedirectTraffic(null, RedirectReason.NO_ACTION.value)
    }
}
