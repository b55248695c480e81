/*
 * Screen state for a floating message box built from a MessageBoxVO, with further nullable content
 * holders of other types (FlexBoxVO and UDynamicLayoutVO), styling, end-icon placement, scroll and
 * close behaviour, two logging payloads and an implicit-log provider. All properties are vals, so
 * any change goes through copy, which yields a new state that compares unequal whenever any field
 * differs.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType
import com.telvilia.mobile.domain.sdp.dto.ScrollBehavior
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.StrategyInfoVO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller.OverLayerStrategyManager
import com.telvilia.mobile.foundation.arch.ViewState
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.rds.units.MessageBox

/**
 * Only overLayerStrategyManager and messageBoxVO have no defaults and must be passed, though
 * messageBoxVO may be null; omitted fields default to null, false or ScrollBehavior.FIXED.
 */
data class FloatingMessageBoxViewState(
    val overLayerStrategyManager: OverLayerStrategyManager,
    val messageBoxVO: MessageBoxVO?,
    val strategyInfo: StrategyInfoVO? = null,
    val style: StyleVO? = null,
    val endIconPosition: MessageBox.EndIconPosition? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val scrollBehavior: ScrollBehavior = ScrollBehavior.FIXED,
    val closeAfterAction: Boolean = false,
    val needDelayToShow: Boolean = false,
    val needHideWhenNoDelay: Boolean = false,
    val scrollAnimation: Boolean? = null,
    val flexBoxMsg: FlexBoxVO? = null,
    val sduiFlexBoxMsg: UDynamicLayoutVO? = null,
    val floatingNudgeContentType: FloatingNudgeContentType? = null,
    val floatingNudgeBoundViewId: String? = null,
    val implicitLogDataProvider: ImplicitLogDataProvider? = null,
    val hideView: Boolean? = null,
    val liveLog: LoggingVO? = null,
    val logging: LoggingVO? = null,

    ) : ViewState
