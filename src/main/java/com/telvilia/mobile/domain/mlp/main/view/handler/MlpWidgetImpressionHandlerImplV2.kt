/*
 * Decides how each group widget sends its forced exposure log. markGroupWidgetForImpression checks
 * config-gated rules in a fixed order and sends the matching logging object straight to
 * ComponentLogFacade. Only entities that no rule catches go to the wrapped
 * MlpWidgetImpressionHandlerImpl. doImpressionTracking and clearHorizontalItemList just delegate,
 * so any tracking state lives in that inner handler, which uses the same injected
 * HorizontalWidgetImpressionHandler.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.extension.toExposureLoggingVO
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

/**
 * MlpWidgetImpressionHandler 구현
 * - 데이터:LoggingByPass 공통 로직 수행
 */
class MlpWidgetImpressionHandlerImplV2(horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler) :
        MlpWidgetImpressionHandler {
    /**
     * Inner handler built from the same horizontal handler; it receives every mark call that no
     * branch here answers, plus both other calls.
     */
    private val impl = MlpWidgetImpressionHandlerImpl(horizontalWidgetImpressionHandler)

    private fun hasLoggingBypass(entity: CommonListEntity): Boolean {
        // Dynamic text tabs and V2 carousel entities always count as bypass. Any other entity
        // counts only when the V2 bypass flag is on and its loggingVO has a non-null
        // loggingBypass, so with that flag off the answer is false.
        val output = when {
            entity is DynamicTextTabEntity -> true
            entity is MlpCarouseDataV2Entity -> true
            MlpConfig.isLoggingBypassV2Enabled() -> entity.loggingVO?.loggingBypass != null
            else -> false
        }

        return output
    }

    /**
     * 강제 EXPOSURE_LOGS 에 등록
     */
    override fun markGroupWidgetForImpression(entity: CommonListEntity) {
        // The first matching branch wins, so a ProductWidgetEntity with its flag on never reaches
        // the bypass check. A ProductVitaminEntity is logged without any flag.
        when {
            MlpConfig.isProductWidgetExposureLogEnabled() && entity is ProductWidgetEntity -> {
                ComponentLogFacade.sendExposureLogs(entity.getImpressionLoggingVO())
            }
            MlpConfig.isLoggingBypassV2Enabled() && entity is LinkEntity -> {
                ComponentLogFacade.sendExposureLogs(entity.link?.loggingVO)
            }
            (entity as? ProductVitaminEntity) != null -> {
                ComponentLogFacade.sendExposureLogs(entity.toExposureLoggingVO())
            }
            // The bypass branch needs both the general bypass flag and hasLoggingBypass; if either
            // is false, the entity goes to the inner handler's normal tracking.
            MlpConfig.isLoggingBypassEnabled() && hasLoggingBypass(entity) -> {
                // 데이터에 loggingBypass 위젯들 강제 로깅
                ComponentLogFacade.sendExposureLogs(entity.loggingVO)
            }
            else -> impl.markGroupWidgetForImpression(entity)
        }
    }

    override fun doImpressionTracking() {
        impl.doImpressionTracking()
    }

    override fun clearHorizontalItemList() {
        impl.clearHorizontalItemList()
    }
}
