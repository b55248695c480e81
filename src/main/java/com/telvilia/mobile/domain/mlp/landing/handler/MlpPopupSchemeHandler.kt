/*
 * Loads a popup list from the config's API URL and shows it through a PopupLauncher, or logs a
 * redirect reason instead. onLanding starts the request, and its callback, handlePopupResult,
 * disposes the request, filters prefetch logging entries and wraps what remains in a
 * PopupLandingConfig. The prefetch rollout flags decide which reason is logged and whether
 * apiFallbackScheme is opened.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import android.content.Context
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.MlpSchemeInfoEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.extension.filterPrefetchLogging
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.getTargetOrLandingId
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.landing.MlpBaseSchemeAction
import com.telvilia.mobile.domain.mlp.landing.launcher.PopupLauncher
import com.telvilia.mobile.domain.mlp.landing.model.AutoDisposeWidgetListRequest
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import java.lang.ref.WeakReference

/**
 * popup을 처리하는 schemeHandler
 */
class MlpPopupSchemeHandler(schemeHandler: SchemeHandler) : MlpBaseSchemeAction(schemeHandler) {

    companion object {
        const val TAG = "MlpPopupSchemeHandler"

        /**
         * Runs as the request callback; with rollout on, a failed load (hasDataOrThrowable false)
         * logs a fallback reason and opens apiFallbackScheme, while a successful but empty load
         * logs DATA_EMPTY.
         */
        private fun MlpPopupSchemeHandler.handlePopupResult(
                config: MlpLandingConfig,
                context: WeakReference<Context?>,
                popupList: List<CommonListEntity>?,
                hasDataOrThrowable: Boolean
        ) {
            // 기존 widget list request 해제
            autoDisposeRequest.dispose()

            // Only a successful load with at least one entry enters; every other case reaches the
            // fallback handling below.
            if (hasDataOrThrowable && popupList != null && popupList.isNotEmpty()) {
                // With rollout on, filterPrefetchLogging does the filtering; with it off,
                // removePrefetchLogging sends the logs of prefetch logging entries and drops them.
                val filteredPopupList =
                        if (MlpConfig.isPrefetchRollout())popupList.filterPrefetchLogging() else removePrefetchLogging(
                                popupList
                        )

                // If filtering leaves nothing and rollout is on, neither branch runs, so nothing
                // is logged or launched.
                if (!filteredPopupList.isNullOrEmpty()) {
                    // The context is read only now; if it has been collected, CONTEXT_INVALID is
                    // logged and nothing is shown.
                    val resolvedContext = context.get()
                    if (null == resolvedContext) {
                        config.logRedirect(
                                "", RedirectReason.CONTEXT_INVALID
                        )
                        return
                    }
                    // MlpLandingConfig -> PopupLaunchData
                    val popupLandingConfig = PopupLandingConfig(config, filteredPopupList)
                    popupLauncher.onLanding(resolvedContext, popupLandingConfig)
                } else if (!MlpConfig.isPrefetchRollout()) {
                    // popup이 존재하지 않고 prefetch rollout이 아니라면 그대로 종료
                    config.logRedirect("", RedirectReason.DATA_EMPTY_FALLBACK)
                }
                return
            }

            if (MlpConfig.isPrefetchRollout()) {
                if (!hasDataOrThrowable) {
                    if (MlpConfig.isPrefetchApiFallback()) config.logRedirect(config.apiFallbackScheme, RedirectReason.PREFETCH_API_FALLBACK)
                    else config.logRedirect(config.apiFallbackScheme, RedirectReason.API_FALLBACK)

                    // context.get() may be null here, unlike the launch path above, which checks
                    // it.
                    schemeHandler.handleUrl(context.get(), config.apiFallbackScheme)
                } else {
                    // popup 이 존재하지 않는 경우
                    config.logRedirect(config.apiFallbackScheme, RedirectReason.DATA_EMPTY)
                }
            } else {
                // With rollout off, a failed or empty load only logs API_FALLBACK with an empty
                // scheme and opens nothing.
                config.logRedirect("", RedirectReason.API_FALLBACK)
            }
        }
    }

    private var popupLauncher = PopupLauncher()

    private var autoDisposeRequest = AutoDisposeWidgetListRequest(true, 3000)

    override fun onLanding(context: Context?, config: MlpLandingConfig) {

        // Stops silently when apiUrl is null or nullIfEmpty yields null; rs is the URL the request
        // loads.
        val rs = config.apiUrl?.nullIfEmpty() ?: return
        // enableLoading=Y skips the fetch and gives the original config straight to the popup
        // launcher.
        if (config.uri?.getQueryParameter("enableLoading") == "Y") {
            popupLauncher.onLanding(context, config)
            return
        }

        val contextRef = WeakReference(context)

        autoDisposeRequest.startLoad(
                context,
                rs,
                config.pageName,
                config.uri?.getTargetOrLandingId() ?: "",
                config
        ) { popupList, hasDataOrThrowable ->
            this.handlePopupResult(config, contextRef, popupList, hasDataOrThrowable)
        }
    }

    /**
     * Example: for [A, P, B], where P is an MlpSchemeInfoEntity of type MLP_PREFETCH_LOGGING, P's
     * exposure and click logs are sent and [A, B] is returned in order.
     */
    private fun removePrefetchLogging(list: List<CommonListEntity>): List<CommonListEntity> {
        val result = mutableListOf<CommonListEntity>()

        list.forEach {

            if (it is MlpSchemeInfoEntity && it.commonViewType == CommonViewType.MLP_PREFETCH_LOGGING) {
                ComponentLogFacade.sendExposureLogs(it.loggingVO)
                ComponentLogFacade.sendClickLogs(it.loggingVO)
            } else {
                result.add(it)
            }
        }
        return result
    }
}
