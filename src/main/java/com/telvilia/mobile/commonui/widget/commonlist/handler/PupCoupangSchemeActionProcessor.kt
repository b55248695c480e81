/*
 * Handles a scheme action only when the context is non-null. It first sends click tracking if the
 * action carries logging, then routes the scheme through the scheme handler from the application's
 * Hilt entry point.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.PUPCoupangSchemeVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.LegoLoggingService
import dagger.hilt.android.EntryPointAccessors

/**
 * PUP_COUPANG_SCHEME 액션을 처리하는 Processor 구현체.
 *
 * logging이 있으면 클릭 트래킹을 남기고, scheme이 있으면 [SchemeHandler]로 라우팅한다.
 * context가 null이면 아무것도 하지 않는다.
 */
class PupCoupangSchemeActionProcessor(
    private val lazyLoggingService: Lazy<LegoLoggingService>
) : CommonActionProcessor<PUPCoupangSchemeVO>() {

    override fun handleAction(context: Context?, actionVO: PUPCoupangSchemeVO?) {
        if (context == null) return
        // Tracking runs before the scheme check, so an action with logging but no scheme still
        // logs. The logging service is created only on the first access to the Lazy.
        actionVO?.logging?.let { lazyLoggingService.value.doClickTracking(it) }
        val scheme = actionVO?.scheme ?: return
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .schemeHandler.handleUrl(context, scheme)
    }
}
