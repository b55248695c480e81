/*
 * Holds the settings for a message box on the detail page as one immutable item whose every value
 * has a default. Callers therefore set only what they need: most values default to null, scrolling
 * to FIXED, and the three delay and close flags to false. It extends BaseItemDTO and, as an
 * ImplicitLogDataProvider, exposes implicitLog to code that reads implicit logs through that
 * interface. Both flexBoxMsg and sduiFlexBoxMsg can be set together; flexBoxMsg is marked
 * deprecated.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.rds.units.MessageBox

/**
 *  상세페이지 RDS 메시지 박스 템플릿
 */
data class RdsMessageBoxDTO(
        val messageBox: MessageBoxVO? = null,
        val strategyInfo: StrategyInfoVO? = null,
        val style: StyleVO? = null,
        val endIconPosition: MessageBox.EndIconPosition? = null,
        val exposureStrategy: SdpExposureStrategy? = null,
        val scrollBehavior: ScrollBehavior = ScrollBehavior.FIXED,
        val closeAfterAction: Boolean = false,
        val needDelayToShow: Boolean = false,
        val needHideWhenNoDelay: Boolean = false,
        val scrollAnimation: Boolean? = null,
        @Deprecated("use sduiFlexBoxMsg instead")
        val flexBoxMsg: FlexBoxVO? = null,
        val sduiFlexBoxMsg: UDynamicLayoutVO? = null,
        val floatingNudgeContentType: FloatingNudgeContentType? = null,
        val floatingNudgeBoundViewId: String? = null,
        val hideView: Boolean? = null,
        val liveLog: LoggingVO? = null
): BaseItemDTO(), ImplicitLogDataProvider {

    /**
     * Returns implicitLog as it is, null included; liveLog and strategyInfo stay separate fields
     * and are never merged into this result.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
