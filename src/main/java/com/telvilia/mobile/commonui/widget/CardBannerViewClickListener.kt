/*
 * A single-method click callback for card banners, with a factory for the default behaviour. The
 * default listener takes the scheme handler and the exposure presenter from the application's Hilt
 * entry point. On a click it evaluates and records the banner's exposure strategy, opens the
 * link's request URI, then sends click logs.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.CardBannerInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import dagger.hilt.android.EntryPointAccessors

fun interface CardBannerViewClickListener {
    fun onClick(vo: CardBannerInfoVO)

    companion object {
        // The entry point is resolved only when the returned function runs, for example through a
        // lazy delegate.
        fun defaultProvider(context: Context): () -> CardBannerViewClickListener =
            {
                val schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
                val exposurePresenter = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter

                CardBannerViewClickListener { info ->
                    exposurePresenter.evaluateVo(info.exposureStrategy)
                    // visit 누적 후 evaluate 결과 유지
                    exposurePresenter.recordVisitRetainingEvaluatedResult(info.exposureStrategy)
                    schemeHandler.handleUrl(context, info.link?.requestUri)
                    ComponentLogFacade.sendClickLogs(info.logging)
                }
            }
    }
}
