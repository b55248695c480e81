/*
 * Extension functions on MlpLandingConfig log traffic events, route a landing to a redirect target
 * or to MlgwActivity, and turn URI query parameters into popup and bottom-sheet launch data.
 * handleLanding is the dispatcher. It records the config in MlpContext, logs through logRedirect,
 * then hands the first available scheme to SchemeHandler. Its split-proxy branch resolves the
 * target asynchronously and falls back to the actor or launchMlgwActivity. MlpContext.subscription
 * is shared state: an earlier proxy request is disposed before a new one is stored.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.common.CloseType
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.PageLoadType
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.dto.CloseButtonInfo
import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.domain.mlp.landing.dto.BottomSheetLaunchData
import com.telvilia.mobile.domain.mlp.landing.dto.PopupLaunchData
import com.telvilia.mobile.domain.mlp.landing.handler.MlpRouteSchemeHandler
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingActor
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfigLocal
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfigProxy
import com.telvilia.mobile.domain.mlp.main.activity.MlgwActivity
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.domain.mlp.monitor.schema.MlgwWidgetDataRetrieved
import com.telvilia.mobile.domain.mlp.monitor.schema.MlpPageLoadFailed
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.init.Member
import java.lang.ref.WeakReference

/**
 * Does nothing unless the schema logger is on. When redirectUrl is omitted it becomes status and
 * apiUrl joined by a comma, and a null apiUrl is rendered as the text "null".
 */
fun MlpLandingConfig.logRedirect(target: String?, reason: RedirectReason, redirectUrl: String? = null) {
    if (!MlpConfig.isSchemaLoggerEnabled()) return
    MlpSchemaLogger.instance.logTrafficRedirect(
        sourceUrl = this.uri,
        pageName = this.pageName,
        sourcePrefix = this.schemePrefix,
        targetPrefix = target,
        splitId = this.splitId,
        redirectReason = reason.value,
        redirectUrl = redirectUrl ?: "$status,${this.apiUrl}"
    )
}

/**
 * The two logging paths are exclusive. The schema logger is used when enabled; otherwise a
 * MlgwWidgetDataRetrieved event is built. In that event every URI-derived field stays null when
 * uri is null.
 */
fun MlpLandingConfig.logDataRetrieved(logPrefix: String?, originUrl: String? = null, type: PageLoadType? = null) {
    if (MlpConfig.isSchemaLoggerEnabled()) {
        MlpSchemaLogger.instance.logDataRetrieved(
            this.uri,
            this.apiUrl,
            logPrefix,
            type?.value,
            this.pageName.orDefault { "mlp" }
        )
        // Returning here keeps the legacy event from also being sent.
        return
    }
    val retrieved = MlgwWidgetDataRetrieved.Builder()
        .setDomain("mlp")
        .setPageName(this.pageName.orDefault { "mlp" })
        .setWidgetId(logPrefix)
        .setTrafficName(this.uri?.let { getTarget(it) })
        .setTrafficType(this.uri?.let { getTrafficType(it) })
        .setPageId(this.uri?.let { getTargetOrLandingId(it) })
        .setFlowId(this.uri?.let { getFlowId(it) })
        .setEventName("mlp_data_retrieved")
        .setLandingUrl(this.apiUrl)
        .setType(type?.value)
        .setPrefix(this.uri?.let { getSchemeAndHost(it) })
        .build()
    FluentLogger.createEventBuilder().log(retrieved).send()
}

/**
 * The api field gets an empty string for a null apiUrl, while targetUrl keeps the null.
 */
fun MlpLandingConfig.logPageLoadFailed(logPrefix: String?) {
    if (MlpConfig.isLoadFailedLogDisabled()) return
    val failed = MlpPageLoadFailed.Builder()
        .setDomain("mlp")
        .setPageName(this.pageName.orDefault { "mlp" })
        .setWidgetId(logPrefix)
        .setTrafficName(this.uri?.let { getTarget(it) })
        .setTrafficType(this.uri?.let { getTrafficType(it) })
        .setPageId(this.uri?.let { getTargetOrLandingId(it) })
        .setFlowId(this.uri?.let { getFlowId(it) })
        .setEventName("mlp_load_failed")
        .setTargetUrl(this.apiUrl)
        .setApi(this.apiUrl ?: "")
        .build()
    FluentLogger.createEventBuilder().log(failed).send()
}

/**
 * Values stay nullable, and "version" repeats pageName. A query value is null both when uri is
 * null and when the parameter is absent.
 */
fun MlpLandingConfig.buildLogParams() =
    hashMapOf(
        "domain" to "mlp",
        "pageName" to this.pageName,
        "sid" to this.sid,
        "event" to "mlp_product_page_view",
        "title" to this.title,
        "version" to this.pageName,
        "fallback_scheme" to this.apiFallbackScheme,
        "scheme" to this.uri?.toString(),
        "productId" to this.uri?.getQueryParameter("productId"),
        "itemId" to this.uri?.getQueryParameter("itemId"),
        "vendorItemId" to this.uri?.getQueryParameter("vendorItemId"),
    )

fun MlpLandingConfig.launchMlgwActivity(context: Context?) {
    // A null context or one whose activity is no longer alive is ignored, so a late callback
    // cannot start a screen from a dead activity.
    if (context == null || !ActivityUtil.isContextActivityAlive(context)) return
    val uri = this.uri
    // Holds the same keys as buildLogParams except pageName, sid and title.
    val pageInfo = hashMapOf(
        "domain" to "mlp",
        "event" to "mlp_product_page_view",
        "version" to this.pageName,
        "fallback_scheme" to this.apiFallbackScheme,
        "scheme" to uri?.toString(),
        "productId" to uri?.getQueryParameter("productId"),
        "itemId" to uri?.getQueryParameter("itemId"),
        "vendorItemId" to uri?.getQueryParameter("vendorItemId"),
    )
    // Launch failures are ignored on purpose.
    runCatching {
        MlgwActivity.createIntentBuilder()
            .setUrl(this.apiUrl)
            .setTitle(this.title)
            .setPageInfo(pageInfo)
            .setAutoEasyLogin(this.isAutoEasyLogin)
            .setAutoEasyLoginV2Result(this.autoEasyLoginV2Result)
            .setEnableAutoEasyLoginFromFailedUser(this.enableAutoEasyLoginFromFailedUser)
            .setAutoEasyLoginMultiAccounts(this.isAutoEasyLoginMultiAccounts)
            .apply {
                // A null pageName is passed as an empty string.
                setPageName(this@launchMlgwActivity.pageName ?: "")
            }
            .start(context)
    }
}

// Redirect targets are tried in order: fallback, flow engine, split proxy, split v2, split.
fun MlpLandingConfig.handleLanding(context: Context?, schemeHandler: SchemeHandler, skipOriginUrlBuild: Boolean, actor: MlpLandingActor?): Boolean {
    // Stored before any branch runs, so it stays set even when the function returns false.
    MlpContext.landingConfig = this
    when {
        // The branches are exclusive and checked top to bottom, so a fallback scheme overrides
        // every split setting.
        fallbackScheme != null -> {
            this.logRedirect(fallbackScheme!!, RedirectReason.FF_FALLBACK)
            schemeHandler.handleUrl(context, fallbackScheme!!)
            return true
        }

        MlpConfig.isFlowEngineEnabled() && this.flowEngineScheme != null -> {
            // The redirect is logged only when the flow engine is not in direct mode. A fresh
            // MlpLandingConfigLocal is loaded from the flow-engine scheme and routed on its own.
            if (!MlpConfig.isFlowEngineDirect()) this.logRedirect(this.flowEngineScheme!!, RedirectReason.FLOW_ENGINE)
            MlpRouteSchemeHandler(schemeHandler).onLanding(context, MlpLandingConfigLocal().apply { load(context, Uri.parse(this@handleLanding.flowEngineScheme!!)) })
            return true
        }

        splitProxyUrl != null -> {
            logRedirect(splitProxyUrl!!, RedirectReason.SPLIT_PROXY)
            // The request needs a context, so a null one logs SPLIT_PROXY_FAIL right after
            // SPLIT_PROXY and reports false.
            if (context == null) {
                logRedirect(splitProxyUrl!!, RedirectReason.SPLIT_PROXY_FAIL)
                return false
            }
            // Disposes any earlier pending proxy request before replacing it, so only the newest
            // callback is tracked.
            MlpContext.subscription?.disposeIfActive()
            MlpContext.subscription = null
            // A weak reference keeps the pending request from holding the activity alive.
            val weakContext = WeakReference<Context?>(context)
            // A null timeout is passed on as null; a Long timeout is narrowed to Int.
            MlpContext.subscription = context.requestSchemeInfo(splitProxyUrl!!, splitProxyTimeoutMs?.toInt(), { schemeInfo, success ->
                ComponentLogFacade.sendExposureLogs(schemeInfo?.logging)
                // Exposure and click logs are both sent from the same logging payload, whatever
                // the outcome.
                ComponentLogFacade.sendClickLogs(schemeInfo?.logging)
                val weakContextHandle = weakContext.get()
                // The callback can arrive after the screen is gone; in that case only the failure
                // is logged.
                if (weakContextHandle != null && ActivityUtil.isContextActivityAlive(weakContextHandle)) {
                    // An empty url counts as no url.
                    val targetScheme = schemeInfo?.url?.nullIfEmpty()
                    if (targetScheme != null) {
                        schemeHandler.handleUrl(weakContextHandle, targetScheme)
                    } else {
                        this@handleLanding.logRedirect(splitProxyUrl!!, RedirectReason.SPLIT_PROXY_FAIL)
                        // A supplied actor takes precedence over the default web activity launch.
                        if (actor != null) actor.landing(weakContextHandle, this@handleLanding) else this@handleLanding.launchMlgwActivity(weakContextHandle)
                    }
                } else {
                    this@handleLanding.logRedirect(splitProxyUrl!!, RedirectReason.SPLIT_PROXY_FAIL)
                }
            })
            // True means the request was submitted, not that navigation happened.
            return true // return submitted
        }

        // The v2 split scheme is checked before the plain split scheme.
        splitSchemeV2 != null -> {
            logRedirect(splitSchemeV2!!, RedirectReason.SPLIT_V2)
            schemeHandler.handleUrl(context, splitSchemeV2!!)
            return true
        }

        splitScheme != null -> {
            logRedirect(splitScheme!!, RedirectReason.SPLIT)
            schemeHandler.handleUrl(context, splitScheme!!)
            return true
        }

        // With no apiUrl, handling goes to handleMissingApiUrl. A null uri skips that call but
        // still returns true.
        !skipOriginUrlBuild && apiUrl.isNullOrEmpty() -> {
            this.uri?.handleMissingApiUrl(schemePrefix)
            return true
        }

        else -> return false
    }
}

// Marks the api url when easy-login accounts are stored on the device and the member check fails.
fun MlpLandingConfig.withRegisteredEasyLogin(): MlpLandingConfig {
    // Logged-in members get the config unchanged.
    if (Member.isLogin2()) return this
    // A null or empty account list also leaves the config unchanged.
    return if (!MlpContext.getEntryPoint()?.multiAccountsLocalDataSource?.getAccounts().isNullOrEmpty()) {
        object : MlpLandingConfigProxy(this) {
            private val apiUrlWithEasyLogin = super.apiUrl?.appendQueryParameterToUrl("registeredEasyLogin", "Y")
            override val apiUrl: String? get() = apiUrlWithEasyLogin
        }
    } else this
}

fun MlpLandingConfig.toPopupLaunchData(): PopupLaunchData {
    val uri = this.uri
    // Transparency also drives the close-button colour and the style background below.
    val isTransparent = uri?.getQueryParameter("isTransparent") == "Y"
    // mustBeTop and dismissOnTouchOutside default to true unless the value is "N"; keepAlive and
    // isWideMode are set only by "Y". For maxHeightRatio, toFloat throws on bad text, and
    // runCatching turns that into null: "0.8" gives 0.8f, "abc" gives null.
    return PopupLaunchData(
        mustBeTop = uri?.getQueryParameter("mustBeTop") != "N",
        keepAlive = uri?.getQueryParameter("keepAlive") == "Y",
        isWideMode = uri?.getQueryParameter("isFullScreen") == "Y",
        sideMargin = uri?.getQueryParameter("hMargin")?.toIntOrNull(),
        backgroundColor = if (isTransparent) "#00000000" else null,
        dismissOnTouchOutside = uri?.getQueryParameter("dismissOnTouchOutside") != "N",
        maxHeightRatio = runCatching { uri?.getQueryParameter("maxHeightRatio")?.toFloat() }.getOrNull(),
        closeButtonType = if (uri?.getQueryParameter("showCloseButton") == "Y") {
            // A white close button goes on a transparent popup, a black one otherwise; none
            // appears unless showCloseButton is "Y".
            if (isTransparent) CloseType.White.value else CloseType.Black.value
        } else null,
    ).let {
        // The extra styling fields are applied only when popup style is enabled. A transparent
        // popup ignores the background parameter. Otherwise "FFFFFF" becomes "#FFFFFF" with fixed
        // spacing and radius 4, and an absent background leaves style null.
        if (MlpConfig.isPopupStyleEnabled()) {
            it.copy(
                preAction = uri?.getQueryParameter("preAction"),
                dimAmount = uri?.getQueryParameter("dimAmount")?.toFloatOrNull(),
                align = uri?.getQueryParameter("align"),
                style = (if (isTransparent) "00000000" else uri?.getQueryParameter("background"))?.let { StyleVO().apply { background = "#$it"; topSpace = 4; bottomSpace = 4; border = BorderVO(radius = 4) } }
            )
        } else it
    }
}

/**
 * The ratio is parsed the same way as for popups; page info is attached only when enabled.
 */
fun MlpLandingConfig.toBottomSheetLaunchData() = BottomSheetLaunchData(maxHeightRatio = runCatching { this.uri?.getQueryParameter("maxHeightRatio")?.toFloat() }.getOrNull(), pageInfo = if (MlpConfig.isPageInfoEnabled()) this.toPageInfo() else null)

/**
 * Each field is null when its parameter is absent. isYn is true only for "Y", while
 * dismissOnTouchOutside is false only for "N".
 */
@Suppress("DEPRECATION") private fun MlpLandingConfig.toPageInfo() = PageInfoVO(background = this.uri?.getQueryParameter("background")?.let { "#$it" }, dimAmount = this.uri?.getQueryParameter("dimAmount")?.toFloatOrNull(), closeButtonInfo = this.uri?.getQueryParameter("showCloseButton")?.let { CloseButtonInfo(isYn = it == "Y") }, dismissOnTouchOutside = this.uri?.getQueryParameter("dismissOnTouchOutside")?.let { it != "N" })

/**
 * Produces a one-line summary of the routing fields, with nulls shown as "null".
 */
fun MlpLandingConfig.describe() = "prefix:$schemePrefix, fallback:$fallbackScheme,split:$splitScheme, splitV2:$splitSchemeV2, splitId:$splitId" + ",splitProxyUrl:$splitProxyUrl, splitProxyTimeout:$splitProxyTimeoutMs" + ",apiUrl:$apiUrl, apiFallback:$apiFallbackScheme"
