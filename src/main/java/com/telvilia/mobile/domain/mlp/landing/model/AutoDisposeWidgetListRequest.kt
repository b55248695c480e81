/*
 * Runs one widget list or page request at a time per instance: each start call disposes the
 * previous subscription and finishes the previous TTI logger before creating new ones. Both start
 * methods share the disposable, the logger and the in-flight flag, and pick a timeout from
 * MlpConfig before handing the URL to a Context request extension. Response callbacks log prefetch
 * success or failure when prefetch is enabled, then forward the result and clear the in-flight
 * flag. Callers close timing through finishTtiLogger, optionally correcting the page name and type
 * first.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.content.Context
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpPageName
import com.telvilia.mobile.domain.mlp.common.PageLoadType
import com.telvilia.mobile.domain.mlp.common.RedirectReason
import com.telvilia.mobile.domain.mlp.dto.MlpWidgetListPage
import com.telvilia.mobile.domain.mlp.extension.requestPage
import com.telvilia.mobile.domain.mlp.extension.requestWidgetList
import com.telvilia.mobile.domain.mlp.extension.disposeIfActive
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.isFlowEngineRedirect
import com.telvilia.mobile.domain.mlp.extension.logDataRetrieved
import com.telvilia.mobile.domain.mlp.extension.logPageLoadFailed
import com.telvilia.mobile.domain.mlp.extension.logRedirect
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.mktpopup.common.GlobalProcessBarDialog
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.TtiLogger
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 위젯 리스트 요청 자동 해제 관리
 * 
 * Support class that integrates MLP page load timing and automatically releases API request
 */
class AutoDisposeWidgetListRequest(private val logEnabled: Boolean, private val defaultTimeout: Int?) {
    /**
     * Holds only the latest request's subscription; it is replaced on every start and disposed
     * before the next request is made.
     */
    private var disposable: Disposable? = null
    private var ttiLogger: TtiLogger? = null
    /**
     * Set when a request starts and cleared after onResult runs, so a second start before the
     * first response is logged as a fast request when prefetch is enabled.
     */
    private var requestInFlight = false

    // 위젯 리스트를 요청한다. 이전 요청과 Tti 로그는 정리하고 새로 시작한다.
    fun startLoad(
        context: Context?,
        url: String,
        page: String?,
        type: String?,
        config: MlpLandingConfig?,
        onResult: (entityList: List<CommonListEntity>?, result: Boolean) -> Unit
    ) {
        if (MlpConfig.isPrefetchEnabled) {
            if (requestInFlight) {
                config?.logRedirect("", RedirectReason.FAST_REQUEST)
            }
        }
        requestInFlight = true
        // Cancels the older request so only the newest one is tracked, and closes the old logger's
        // timing before a fresh logger is created.
        disposable?.disposeIfActive()
        finishTtiLogger()
        // Created only when logging is enabled; the page and type extras set here can be
        // overwritten later by finishTtiLogger.
        ttiLogger = if (logEnabled) Falcon.createLogger().apply {
            putExtra("page", page)
            putExtra("type", type ?: "")
            markCreate()
            markInflated()
        } else null
        // Stays null rather than an empty list when createNamed gives no interceptor.
        val timeInterceptors =
            TimeInterceptor.createNamed(ttiLogger, url)?.let { listOf(it) }

        // With a null context no request is made, disposable becomes null, onResult is not called
        // and requestInFlight stays true.
        disposable = context?.let {
            // Example: with prefetch on, a prefetchLimit of 3000 gives 3000, while 0 or -1 falls
            // back to defaultTimeout, which may itself be null.
            val effectiveTimeout = if (MlpConfig.isPrefetchEnabled) {
                // prefetch 적용시 config의 limit 사용, 0 이하이면 defaultTimeout 사용
                MlpConfig.prefetchLimit.takeIf { it > 0 } ?: defaultTimeout
            } else {
                defaultTimeout
            }

            context.requestWidgetList(url, effectiveTimeout, timeInterceptors) { entityList, result ->
                // prefetch 적용시 로깅 추가
                if (MlpConfig.isPrefetchEnabled) {
                    if (result) {
                        // Flow engine prefetch logs a page load type derived from the config URI;
                        // the other path logs the result's entity types joined by commas, so
                        // entities of types A and B give "A,B".
                        if (MlpConfig.isFlowEnginePrefetch) {
                            // flow engine prefetch 적용시
                            config?.let {
                                val pageLoadType = if (config.uri.isFlowEngineRedirect) {
                                    PageLoadType.FLOW_ENGINE
                                } else {
                                    PageLoadType.PREFETCH
                                }
                                it.logDataRetrieved("prefetch_data", pageLoadType = pageLoadType)
                            }
                        } else {
                            // mlgw 적용시
                            config?.logDataRetrieved("prefetch_data", entityTypeKey = entityList?.joinToString(",") { entity -> entity.getEntityType() })
                        }
                    } else {
                        config?.logPageLoadFailed("prefetch_data")
                    }
                }
                onResult(entityList, result)
                requestInFlight = false
            }
        }
    }

    fun startLoadWithTimeout(
        context: Context,
        url: String,
        page: String?,
        type: String?,
        config: MlpLandingConfig?,
        timeout: Int?,
        onResult: (mlpPage: MlpWidgetListPage?, result: Boolean) -> Unit
    ) {
        if (MlpConfig.isPrefetchEnabled) {
            if (requestInFlight) {
                config?.logRedirect("", RedirectReason.FAST_REQUEST)
            }
        }
        requestInFlight = true
        disposable?.disposeIfActive()
        finishTtiLogger()
        ttiLogger = if (logEnabled) Falcon.createLogger().apply {
            putExtra("page", page)
            putExtra("type", type ?: "")
            markCreate()
            markInflated()
        } else null
        val timeInterceptors =
            TimeInterceptor.createNamed(ttiLogger, url)?.let { listOf(it) }

        // Only the exact query value Y turns the loading dialog on; the flag is a var so the
        // callback can record that the dialog was dismissed.
        var showLoading = config?.uri?.getQueryParameter("showLoading") == "Y"

        // Example: with a custom timeout and a null timeout argument, 10000 is used; without a
        // custom timeout, the argument is ignored and the prefetch limit is used when positive,
        // otherwise defaultTimeout.
        val effectiveTimeout = if (MlpConfig.hasCustomTimeout) {
            // 커스텀 timeout 사용시 전달된 값 사용, 없으면 10초
            timeout ?: 10000
        } else {
            // config의 limit 사용, 0 이하이면 defaultTimeout 사용
            MlpConfig.prefetchLimit.takeIf { it > 0 } ?: defaultTimeout
        }

        // The lambda's page parameter shadows the page name argument, so inside the callback page
        // means the response.
        val subscription = context.requestPage(url, effectiveTimeout, timeInterceptors) { page, result ->
            if (showLoading) {
                GlobalProcessBarDialog.dismiss() // 성공/실패 여부와 관계없이 response가 오면 dismiss
                showLoading = false
            }
            // prefetch 적용시 로깅 추가
            if (MlpConfig.isPrefetchEnabled) {
                if (result) {
                    if (MlpConfig.isFlowEnginePrefetch) {
                        // flow engine prefetch 적용시
                        config?.let {
                            val pageLoadType = if (config.uri.isFlowEngineRedirect) {
                                PageLoadType.FLOW_ENGINE
                            } else {
                                PageLoadType.PREFETCH
                            }
                            it.logDataRetrieved("prefetch_data_for_page", pageLoadType = pageLoadType)
                        }
                    } else {
                        // mlgw 적용시
                        config?.logDataRetrieved("prefetch_data_for_page", entityTypeKey = page?.entityList?.joinToString(",") { entity -> entity.getEntityType() })
                    }
                } else {
                    config?.logPageLoadFailed("prefetch_data_for_page")
                }
            }
            onResult(page, result)
            requestInFlight = false
        }

        // Shown only after the request is created so the dialog can be handed the subscription;
        // the callback dismisses it on any response.
        if (showLoading) {
            GlobalProcessBarDialog.show(context, subscription)
        }

        disposable = subscription
    }

    // pageName, pageType : 로깅시 필요한 추가 정보
    fun finishTtiLogger(pageName: String? = null, pageType: String? = null) {
        pageName?.let {
            // With home redirect enabled, the HOME page name is recorded as MLP_HOME instead.
            if (MlpConfig.isHomeRedirectEnabled && it == MlpPageName.HOME.value) {
                ttiLogger?.putExtra("page", MlpPageName.MLP_HOME.value)
            } else {
                ttiLogger?.putExtra("page", pageName)
            }
        }

        pageType?.nullIfEmpty()?.let { ttiLogger?.putExtra("type", it) }

        // Submit is marked before finish, and the field is cleared so the same logger is never
        // finished twice.
        ttiLogger?.markSubmit()
        ttiLogger?.finish()
        ttiLogger = null
    }
}
