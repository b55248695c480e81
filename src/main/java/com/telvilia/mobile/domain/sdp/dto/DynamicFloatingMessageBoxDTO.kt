/*
 * Carries a floating message box widget with its strategy and exposure settings in mutable fields,
 * which default to null or false, and supplies implicit log data by delegating to getImplicitLog.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class DynamicFloatingMessageBoxDTO(
    var messageBox: UWidgetVO? = null,
    var strategyInfo: StrategyInfoVO? = null,
    var exposureStrategy: SdpExposureStrategy? = null,
    var needDelayToShow: Boolean = false,
    var needHideWhenNoDelay: Boolean = false,
) : BaseItemDTO(), ImplicitLogDataProvider {

    /**
     * The result may be null, as the return type allows.
     */
    override fun provideImplicitLog(): ImplicitLogData? {
        return getImplicitLog()
    }
}
