/*
 * Routes an MLP landing in two stages: it fetches a widget list from the configured API, then uses
 * a route entity inside that list to choose the container that shows the content. onLanding tags
 * the URL and passes it to requestWidgetList, whose callback runs handleWidgetListResult. That
 * method either dispatches through routeByContainer to a popup, page, bottom sheet or another
 * scheme, or falls back to the scheme handler with the config's fallback URLs. Most give-up paths
 * record a RedirectReason through logRedirect. One AutoDisposeWidgetListRequest and one lazily
 * built Gson are shared by every landing this handler serves, and many branches depend on
 * MlpConfig flags read at call time.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.MlpPageRouteEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.network.url.LinkParserImpl
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.domain.mlp.common.CloseType
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.common.MlpPageContainer
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.common.TimingWeakReference
import com.telvilia.mobile.domain.mlp.dto.MlpPageData
import com.telvilia.mobile.domain.mlp.dto.MlpWidgetListPage
import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.domain.mlp.extension.filterPrefetchLogging
import com.telvilia.mobile.domain.mlp.extension.getTargetOrLandingId
import com.telvilia.mobile.domain.mlp.extension.isFlowEngineRedirect
import com.telvilia.mobile.domain.mlp.extension.isMainActivity
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.withCacheToken
import com.telvilia.mobile.domain.mlp.landing.MlpBaseSchemeAction
import com.telvilia.mobile.domain.mlp.landing.dto.BottomSheetLaunchData
import com.telvilia.mobile.domain.mlp.landing.dto.PopupLaunchData
import com.telvilia.mobile.domain.mlp.landing.dto.PopupLaunchStep2DataVO
import com.telvilia.mobile.domain.mlp.landing.dto.WidgetListPageLaunchData
import com.telvilia.mobile.domain.mlp.landing.launcher.BottomSheetLauncher
import com.telvilia.mobile.domain.mlp.landing.launcher.FullscreenPopupLauncher
import com.telvilia.mobile.domain.mlp.landing.launcher.PopupLauncher
import com.telvilia.mobile.domain.mlp.landing.launcher.WidgetListPageLauncher
import com.telvilia.mobile.domain.mlp.landing.model.AutoDisposeWidgetListRequest
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfigProxy
import com.telvilia.mobile.domain.mlp.landing.model.MlpRouteLandingConfig
import com.telvilia.mobile.domain.mlp.main.activity.MlgwActivity
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference

/**
 * Takes the SchemeHandler that receives both fallback URLs and the schemes opened for the OTHERS
 * container.
 */
class MlpRouteSchemeHandler(
    schemeHandler: SchemeHandler,
    private val linkParser: LinkParser = LinkParserImpl()
) : MlpBaseSchemeAction(schemeHandler) {

    /**
     * The same instance both starts the fetch and later closes its TTI log from
     * handleWidgetListResult and routeByContainer, so those calls refer to the request started in
     * requestWidgetList.
     */
    private val widgetListRequest = AutoDisposeWidgetListRequest(useCache = true, apiTimeoutMs = DEFAULT_API_TIMEOUT_MS)
    /**
     * Built on first use, so the MlpConfig flag and the shared entry point are read only when
     * pageInfo or popup parameters are first parsed, not when the handler is created.
     */
    private val gson: Gson by lazy { createGson() }

    companion object {
        const val DEFAULT_API_TIMEOUT_MS = 3000
        const val TAG = "MlpRouteSchemeHandler"

        private fun createGson(): Gson =
            if (MlpConfig.isCommonGsonEnabled()) {
                // The app-wide builder is used only when the flag is on and the entry point,
                // provider and builder are all present; any null in that chain falls back to a
                // default Gson.
                MlpContext.entryPoint?.commonGsonProvider?.defaultGsonBuilder?.create()
                    ?: Gson()
            } else {
                Gson()
            }
    }

    /**
     * Returns without a request when apiUrl is null or nullIfEmpty rejects it, or when the context
     * does not resolve to a FragmentActivity, and no redirect reason is logged in these cases.
     * Otherwise isMlpRoute=Y is appended to the existing query, so a query of a=1 becomes
     * a=1&isMlpRoute=Y.
     */
    override fun onLanding(context: Context, config: MlpLandingConfig) {
        val apiUrl = config.apiUrl ?: return
        val routeUrl = nullIfEmpty(apiUrl) ?: return
        val uri = Uri.parse(routeUrl)
        val newUri = uri.buildUpon()
            .appendQueryParameter("isMlpRoute", "Y")
            .toString()

        val activity = ActivityUtil.findActivity(context) as? FragmentActivity ?: return
        requestWidgetList(config, activity, newUri)
    }

    /**
     * Yields true only when the nudge bottom sheet flag is on, the landing URI carries snoozeKey,
     * a context is given and the snooze repository reports that key as snoozed. Each missing piece
     * gives false, and an exception from the Hilt entry point or the repository is logged and also
     * gives false.
     */
    override fun handleCustomLanding(context: Context?, config: MlpLandingConfig): Boolean {
        if (!MlpConfig.isNudgeBottomSheetEnabled()) return false
        val snoozeKey = config.uri?.getQueryParameter("snoozeKey") ?: return false
        return try {
            val appContext = context?.applicationContext ?: return false
            val entryPoint = EntryPointAccessors.fromApplication(appContext, MlpEntryPoint::class.java)
            entryPoint.getMlpNudgeSnoozeRepository().isSnoozed(snoozeKey)
        } catch (e: Exception) {
            L.d(TAG, "Failed to check snooze state: ${e.message}")
            false
        }
    }

    /**
     * The callback reaches the activity only through a weak reference, so a request that outlives
     * the screen does not hold it; handleWidgetListResult recovers an activity if the reference is
     * cleared.
     */
    private fun requestWidgetList(config: MlpLandingConfig, activity: FragmentActivity, url: String) {
        val weakActivity: WeakReference<FragmentActivity> =
            if (MlpConfig.isTimingWeakReferenceEnabled()) TimingWeakReference(activity) else WeakReference(activity)
        // The timeout query parameter replaces the default only with the nudge flag on and only
        // when it parses as an integer: 2500 is passed on, while abc gives null.
        widgetListRequest.startLoadWithTimeout(
            activity = activity,
            url = url,
            pageName = config.pageName,
            targetValue = config.uri?.getTargetOrLandingId() ?: "",
            config = config,
            customTimeoutMs = if (MlpConfig.isNudgeBottomSheetEnabled()) config.uri?.getQueryParameter("timeout")?.toIntOrNull() else null
        ) { result, success ->
            handleWidgetListResult(weakActivity, this, config, result, success)
        }
    }

    /**
     * Receives the fetch outcome, with this handler passed in as action. The success branch needs
     * both the success flag and a non-empty entity list; every other combination takes the
     * fallback branch.
     */
    private fun handleWidgetListResult(
        weakActivity: WeakReference<FragmentActivity>, action: MlpRouteSchemeHandler,
        config: MlpLandingConfig, result: MlpWidgetListPage?, success: Boolean
    ) {
        val contentList = result?.entityList
        // If the activity was collected, the app's current activity is used only when the fallback
        // flag is on and it is a FragmentActivity; otherwise CONTEXT_INVALID is logged and nothing
        // is shown.
        val activity = weakActivity.get() ?: run {
            if (MlpConfig.isCurrentActivityFallbackEnabled()) {
                val currentActivity = MlpContext.appStateManager?.currentActivity?.get()
                if (currentActivity is FragmentActivity) {
                    currentActivity
                } else {
                    config.logRedirect("", RedirectReason.CONTEXT_INVALID)
                    return
                }
            } else {
                config.logRedirect("", RedirectReason.CONTEXT_INVALID)
                return
            }
        }

        if (success && !contentList.isNullOrEmpty()) {
            // With the prefetch filter on, a list that filterPrefetchLogging turns into null or
            // empty makes the method return without logging a reason or opening a fallback.
            val filteredContentList = if (MlpConfig.isPrefetchFilterEnabled()) {
                filterPrefetchLogging(contentList)?.takeIf { it.isNotEmpty() } ?: return
            } else {
                contentList
            }

            // The first MlpPageRouteEntity decides the container; if there is none,
            // INVALID_ROUTE_INFO is logged and nothing opens.
            val pageRouteEntity = action.findRouteEntity(filteredContentList)

            if (pageRouteEntity != null) {
                // The route entity is removed from a copy so only content widgets go on as
                // contentList, while result is passed along unchanged.
                val widgetList = filteredContentList.toMutableList()
                widgetList.remove(pageRouteEntity)
                // Any Throwable from building or launching a container is caught here and logged
                // as CONTAINER_LAUNCH_ERROR, so it does not escape the request callback.
                try {
                    action.routeByContainer(config, activity, widgetList, pageRouteEntity, result)
                } catch (e: Throwable) {
                    config.logRedirect("", RedirectReason.CONTAINER_LAUNCH_ERROR)
                    e.printStackTrace()
                    L.d(TAG, "$e")
                }
            } else {
                config.logRedirect("", RedirectReason.INVALID_ROUTE_INFO)
            }
        } else {
            // The TTI log is closed without page name or id, because there is no route entity to
            // take them from.
            widgetListRequest.finishTtiLogger()
            if (MlpConfig.isPrefetchFilterEnabled()) {
                // With the prefetch filter on, only a failed request navigates to a fallback; a
                // successful but empty response logs DATA_EMPTY and opens nothing.
                if (!success) {
                    if (MlpConfig.isDetailedFallbackReasonEnabled()) {
                        // With the detailed flag, the reason is FLOW_ENGINE_FAIL when the landing
                        // URI is a flow engine redirect and PREFETCH_API_FALLBACK otherwise.
                        val fallbackReason = if (config.uri.isFlowEngineRedirect()) RedirectReason.FLOW_ENGINE_FAIL else RedirectReason.PREFETCH_API_FALLBACK
                        config.logRedirect(config.apiFallbackScheme, fallbackReason)
                    } else {
                        config.logRedirect(config.apiFallbackScheme, RedirectReason.API_FALLBACK)
                    }
                    // With local fallback on, apiFallbackScheme wins when set and localTmpFallback
                    // is used only when it is null; with the flag off, apiFallbackScheme is passed
                    // even when null.
                    if (MlpConfig.isLocalTmpFallbackEnabled()) {
                        if (config.apiFallbackScheme != null) {
                            action.schemeHandler.handleUrl(activity, config.apiFallbackScheme)
                        } else {
                            action.schemeHandler.handleUrl(activity, config.localTmpFallback)
                        }
                    } else action.schemeHandler.handleUrl(activity, config.apiFallbackScheme)
                } else {
                    config.logRedirect(config.apiFallbackScheme, RedirectReason.DATA_EMPTY)
                }
            } else {
                // Without the prefetch filter, every non-success case, including an empty
                // successful response, logs API_FALLBACK and opens apiFallbackScheme.
                config.logRedirect(config.apiFallbackScheme, RedirectReason.API_FALLBACK)
                action.schemeHandler.handleUrl(activity, config.apiFallbackScheme)
            }
        }
    }

    /**
     * Matching is by runtime type, so when several route entities are present, list order decides
     * which one wins.
     */
    private fun findRouteEntity(contentList: List<CommonListEntity>): MlpPageRouteEntity? {
        return contentList.firstNotNullOfOrNull { it as? MlpPageRouteEntity }
    }

    /**
     * contentList lacks the route entity while result is the full response; only POPUP uses
     * contentList, so PAGE and BOTTOM_SHEET receive entity lists that still hold the route entity
     * and have not passed the prefetch filter.
     */
    private fun routeByContainer(
        config: MlpLandingConfig, activity: FragmentActivity,
        contentList: List<CommonListEntity>?, pageRouteEntity: MlpPageRouteEntity, result: MlpWidgetListPage?
    ) {
        // The TTI log and the exposure logs are sent before the container is chosen, so they go
        // out even when the container is unknown or turned off.
        widgetListRequest.finishTtiLogger(
            pageName = pageRouteEntity.trafficInfo?.get("pageName")?.toString(),
            pageId = pageRouteEntity.trafficInfo?.get("pageId")?.toString()
        )
        ComponentLogFacade.sendExposureLogs(pageRouteEntity.logging)
        val container = pageRouteEntity.container
        // The container string is compared with each MlpPageContainer value in turn; a value that
        // matches none logs INVALID_CONTAINER.
        when {
            container == MlpPageContainer.POPUP.value -> {
                // A popup needs at least one widget besides the route entity; otherwise
                // CONTENT_DATA_EMPTY is logged.
                if (contentList.isNullOrEmpty()) {
                    config.logRedirect("", RedirectReason.CONTENT_DATA_EMPTY)
                } else {
                    showPopupV2(
                        displayActivity = resolveDisplayActivity(pageRouteEntity, activity, config),
                        result = MlpPageData(
                            entityList = contentList,
                            nextUrl = result?.nextUrl,
                            extraDataMap = result?.extraDataMap
                        ),
                        pageRouteEntity = pageRouteEntity,
                        config = config
                    )
                }
            }

            container == MlpPageContainer.PAGE.value -> showPage(config, activity, result, pageRouteEntity)

            // With the nudge flag off, a bottom sheet container opens nothing and logs no reason.
            container == MlpPageContainer.BOTTOM_SHEET.value -> {
                if (MlpConfig.isNudgeBottomSheetEnabled()) {
                    showBottomSheet(activity, result, pageRouteEntity, config)
                }
            }

            container == MlpPageContainer.OTHERS.value -> openScheme(pageRouteEntity, activity, config)
            else -> {
                config.logRedirect("", RedirectReason.INVALID_CONTAINER)
            }
        }
    }

    /**
     * The bottom sheet always uses the traffic config; the proxy sets apiUrl to null and hands
     * over the response widgets as initWidgets together with the launch data.
     */
    private fun showBottomSheet(
        activity: FragmentActivity, result: MlpWidgetListPage?,
        pageRouteEntity: MlpPageRouteEntity, config: MlpLandingConfig
    ) {
        val bottomSheetConfig = buildTrafficConfig(pageRouteEntity, config)
        val bottomSheetLaunchData = BottomSheetLaunchData(
            pageInfoVO = (result?.extraDataMap?.get("pageInfo") as? Map<*, *>)?.let {
                runCatching {
                    gson.fromJson<PageInfoVO>(gson.toJson(it), object : TypeToken<PageInfoVO>() {}.type)
                }.getOrNull()
            },
            maxHeightRatio = (pageRouteEntity.parameters?.get("maxHeightRatio") as? Number)?.toFloat(),
            snoozeKey = config.uri?.getQueryParameter("snoozeKey")
        ).also { it.initWidgets = result?.entityList }

        val launcherConfig = object : MlpLandingConfigProxy(bottomSheetConfig) {
            override val apiUrl: String? = null
            override val pageData = bottomSheetLaunchData
        }

        BottomSheetLauncher().onLanding(activity, launcherConfig)
    }

    /**
     * The container flag and the empty check come before the response is stored, so nothing is
     * written to the local repository when the page cannot open.
     */
    private fun showPage(
        config: MlpLandingConfig,
        displayActivity: FragmentActivity,
        result: MlpWidgetListPage?,
        pageRouteEntity: MlpPageRouteEntity
    ) {
        val routeConfig = if (MlpConfig.isPageTrafficConfigEnabled()) {
            buildTrafficConfig(pageRouteEntity, config)
        } else {
            createRouteConfig(pageRouteEntity)
        }
        if (!MlpConfig.isPageContainerEnabled()) {
            routeConfig.logRedirect("", RedirectReason.INVALID_CONTAINER)
            return
        }
        val resultEntityList = result?.entityList
        if (resultEntityList.isNullOrEmpty()) {
            // An empty response logs DATA_EMPTY_FALLBACK with a null scheme and opens nothing.
            routeConfig.logRedirect(null, RedirectReason.DATA_EMPTY_FALLBACK)
            return
        }
        val pageLaunchData = WidgetListPageLaunchData(
            launchDataEnabled = true,
            darkMode = true,
            enterAnim = pageRouteEntity.parameters?.get("animation") as? String,
            pageInfo = (result?.extraDataMap?.get("pageInfo") as? Map<*, *>)?.let {
                runCatching {
                    gson.fromJson<PageInfoVO>(gson.toJson(it), object : TypeToken<PageInfoVO>() {}.type)
                }.getOrNull()
            }
        )
        // The full response is saved under a cache token, and the token is added to the original
        // apiUrl, so the launched page's config carries a reference to this stored copy.
        val cacheToken = MlpContext.localRepository.saveData(
            DealListVO().apply {
                entityList = result?.entityList ?: emptyList()
                nextUrl = result?.nextUrl
                extraDataMap = result?.extraDataMap
            }
        )
        val widgetListPageConfig = object : MlpLandingConfigProxy(routeConfig) {
            override val apiUrl = config.apiUrl?.let { Uri.parse(it).withCacheToken(cacheToken).toString() }
            override val pageData = pageLaunchData
        }
        WidgetListPageLauncher().onLanding(displayActivity, widgetListPageConfig)
    }

    private fun showPopupV2(
        displayActivity: FragmentActivity, result: MlpWidgetListPage?,
        pageRouteEntity: MlpPageRouteEntity, config: MlpLandingConfig
    ) {
        // The traffic config is used only with its flag on; otherwise the config is built from the
        // route entity alone.
        val popupConfig = if (MlpConfig.isPopupTrafficConfigEnabled()) buildTrafficConfig(pageRouteEntity, config) else createRouteConfig(pageRouteEntity)

        var popupLaunchData = buildPopupLaunchData(pageRouteEntity)
        // Dislike info and page data are attached only when launch data was built; if Gson parsing
        // failed, the launcher receives null pageData.
        if (popupLaunchData != null) {
            val pageInfoVO = (result?.extraDataMap?.get("pageInfo") as? Map<*, *>)?.let {
                runCatching {
                    gson.fromJson<PageInfoVO>(gson.toJson(it), object : TypeToken<PageInfoVO>() {}.type)
                }.getOrNull()
            }
            popupLaunchData = popupLaunchData.copy(
                step2Data = PopupLaunchStep2DataVO(dislikeInfo = pageInfoVO),
                pageData = result
            )
        }
        val launcherConfig = object : MlpLandingConfigProxy(popupConfig) {
            override val apiUrl: String? = null
            override val pageData = popupLaunchData
        }
        // enableBack set to true selects the fullscreen launcher; false, or null launch data,
        // selects the regular popup launcher.
        if (popupLaunchData?.enableBack == true) {
            FullscreenPopupLauncher().onLanding(displayActivity, launcherConfig)
        } else {
            PopupLauncher().onLanding(displayActivity, launcherConfig)
        }
    }

    private fun createRouteConfig(pageRouteEntity: MlpPageRouteEntity): MlpLandingConfig =
        MlpRouteLandingConfig(pageRouteEntity)

    /**
     * Rebuilds the landing URI by merging its query with trafficInfo: trafficName is renamed
     * target, pageId becomes landingId, other keys keep their names and non-string values are
     * skipped. For target=x&foo=1 with trafficName y and pageName p, the result is
     * target=y&foo=1&pageName=p, because the insertion-ordered map keeps a replaced key in its
     * place.
     */
    private fun buildTrafficConfig(pageRouteEntity: MlpPageRouteEntity, config: MlpLandingConfig): MlpLandingConfig {
        // With no landing URI there is nothing to merge, so the route entity alone supplies the
        // config.
        val baseUri = config.uri ?: return createRouteConfig(pageRouteEntity)

        // getQueryParameter returns only the first value of a key, so repeated parameters collapse
        // to one.
        val queryParamMap = mutableMapOf<String, String?>().also { map ->
            baseUri.queryParameterNames.forEach { key -> map[key] = baseUri.getQueryParameter(key) }
        }

        val uriBuilder = baseUri.buildUpon().apply { clearQuery() }

        val addedTrafficInfoMap = if (CommonABTestMap.getTrafficInfoTestGroup(false) == "A") {
            pageRouteEntity.trafficInfo
        } else {
            // Outside group A, a missing trafficInfo becomes an empty map, so the original query
            // is still appended.
            pageRouteEntity.trafficInfo ?: emptyMap()
        }

        // Without traffic info in group "A" the original query parameters are not appended again
        addedTrafficInfoMap?.let { trafficInfoMap ->
            trafficInfoMap.forEach { entry ->
                val value = entry.value as? String ?: return@forEach
                queryParamMap[when (entry.key) {
                    "trafficName" -> "target"
                    "pageId" -> "landingId"
                    else -> entry.key
                }] = value
            }

            queryParamMap.forEach { entry -> uriBuilder.appendQueryParameter(entry.key, entry.value) }
        }
        val newUri = uriBuilder.build()
        // Only pageName and uri are overridden; pageName becomes the trafficInfo string, or null,
        // even when the base config had its own.
        return object : MlpLandingConfigProxy(config) {
            override val pageName = pageRouteEntity.trafficInfo?.get("pageName") as? String
            override val uri = newUri
        }
    }

    /**
     * Returns null for any container other than POPUP.
     */
    private fun buildPopupLaunchData(pageRouteEntity: MlpPageRouteEntity): PopupLaunchData? {
        val isPopupContainer = pageRouteEntity.container == MlpPageContainer.POPUP.value
        if (!isPopupContainer) return null

        // The Gson path maps all parameters at once and gives null when they are missing or fail
        // to parse. An explicit closeType is kept; otherwise showCloseButton true gives White for
        // exactly #FFFFFF and Black for any other colour, and anything else gives None.
        return if (MlpConfig.isPopupGsonParsingEnabled()) {
            pageRouteEntity.parameters?.let { params ->
                runCatching {
                    gson.fromJson<PopupLaunchData>(gson.toJson(params), object : TypeToken<PopupLaunchData>() {}.type)
                }.getOrNull()?.let { model ->
                    if (!model.closeType.isNullOrEmpty()) model
                    else {
                        val type = if (model.showCloseButton == true) {
                            if (model.closeButtonColor == "#FFFFFF") CloseType.White.value else CloseType.Black.value
                        } else CloseType.None.value
                        model.copy(closeType = type)
                    }
                }
            }
        } else {
            // Each key is read by exact type, so a value of another type falls back to its
            // default: hMargin only from a Long, maxHeightRatio only from a Float. mustBeTop and
            // dismissOnTouchOutside default to true, and the header flags need exactly Y. A
            // missing closeType becomes White or Black for any non-null showCloseButton, even
            // false, and null without it.
            PopupLaunchData(
                animType = pageRouteEntity.parameters?.get("animation") as? String,
                enableBack = pageRouteEntity.parameters?.get("enableBack") as? Boolean ?: false,
                fullscreen = pageRouteEntity.parameters?.get("fullscreen") as? Boolean ?: false,
                mustBeTop = pageRouteEntity.parameters?.get("mustBeTop") as? Boolean ?: true,
                keepAlive = pageRouteEntity.parameters?.get("keepAlive") as? Boolean ?: false,
                background = pageRouteEntity.parameters?.get("background") as? String,
                hMargin = (pageRouteEntity.parameters?.get("hMargin") as? Long)?.toInt(),
                maxHeightRatio = pageRouteEntity.parameters?.get("maxHeightRatio") as? Float,
                dismissOnTouchOutside = pageRouteEntity.parameters?.get("dismissOnTouchOutside") as? Boolean ?: true,
                showNudgeHeader = pageRouteEntity.parameters?.get("showNudgeHeader") == "Y",
                hideHeaderDivider = pageRouteEntity.parameters?.get("hideHeaderDivider") == "Y",
                closeType = pageRouteEntity.parameters?.get("closeType") as? String ?: pageRouteEntity.parameters?.get("showCloseButton")?.let {
                    if (pageRouteEntity.parameters?.get("closeButtonColor") == "#FFFFFF") CloseType.White.value else CloseType.Black.value
                }
            )
        }
    }

    /**
     * MLP 레이아웃을 표시할 액티비티를 결정한다.
     *
     * 우선순위:
     * 1) MlgwActivity는 그대로 사용
     * 2) MainActivity는 그대로 사용
     * 3) parentPage=home일 경우 살아있는 MainActivity를 재사용
     * 4) 후보 액티비티가 살아있으면 사용
     * 5) 스낵바 컨테이너이면 전달된 액티비티 사용
     * 6) 현재 액티비티/이전 액티비티로 최종 fallback
     */
    private fun resolveDisplayActivity(
        pageRouteEntity: MlpPageRouteEntity?,
        activity: FragmentActivity,
        config: MlpLandingConfig
    ): FragmentActivity {
        if (activity is MlgwActivity) {
            return activity
        }
        if (activity.isMainActivity()) return activity

        val isParentPageHome = pageRouteEntity?.parameters?.get("parentPage") == "home"

        // For a home parent page, a live main activity is reused and a reuse event is logged,
        // recording whether it is on top; if none is alive, the given activity remains the
        // candidate.
        val candidateActivity = if (isParentPageHome) {
            (MlpContext.appStateManager?.mainActivity?.get()
                ?.takeIf { ActivityUtil.isActivityAlive(it) } as? FragmentActivity)?.also {
                MlpSchemaLogger.getInstance().logLandingEvent(
                    "mlp_gw_nudge_reusing",
                    "${ActivityUtil.isTopActivity(it)}, ${activity.javaClass.simpleName}",
                    MlpContext.landingConfig
                )
            } ?: activity
        } else {
            activity
        }

        // A failure event is logged whenever a home parent page did not end up on the main
        // activity, before the liveness check that follows.
        if (isParentPageHome && !candidateActivity.isMainActivity()) {
            MlpSchemaLogger.getInstance().logLandingEvent(
                "mlp_gw_nudge_reusing_fail",
                "${ActivityUtil.isActivityAlive(activity)}, ${activity.javaClass.simpleName}",
                MlpContext.landingConfig
            )
        }
        if (ActivityUtil.isContextActivityAlive(candidateActivity)) {
            return candidateActivity
        }

        if (activity is SnackBarContainer) {
            return activity
        }

        // The current activity is tried before the previous one, and each must be alive and a
        // FragmentActivity; if neither qualifies, the given activity is returned even when it is
        // no longer alive.
        val state = MlpContext.appStateManager
        (state?.currentActivity?.get()?.takeIf { ActivityUtil.isContextActivityAlive(it) } as? FragmentActivity)?.let {
            return it
        }
        (state?.previousActivity?.get()?.takeIf { ActivityUtil.isContextActivityAlive(it) } as? FragmentActivity)?.let {
            return it
        }

        return activity
    }

    /**
     * Opens nothing and logs no reason when the scheme parameter is missing, not a string, or
     * empty.
     */
    private fun openScheme(pageRouteEntity: MlpPageRouteEntity, activity: FragmentActivity, config: MlpLandingConfig) {
        val scheme = pageRouteEntity.parameters?.get("scheme") as? String ?: return
        if (scheme.isEmpty()) return
        schemeHandler.handleUrl(activity, scheme)
    }
}
