/*
 * Holds nullable, null-by-default texts, an image, actions and logging for one list widget entry.
 * Through CommonListEntity it reports a fixed view type, exposes its logging data and returns
 * implicit log data on request.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.implicitlogging.ImplicitLogData

class PACSirWidgetEntity(
        val widgetHeader: RdsTextViewVO? = null,
        val imageInfo: ImageVO? = null,
        val itemTitleInfo: RdsTextViewVO? = null,
        val itemPriceInfo: RdsTextViewVO? = null,
        val shippingFeeInfo: RdsTextViewVO? = null,
        val deliveryInfo: RdsTextViewVO? = null,
        val qatcAction: SirQATCActionVO? = null,
        val action: ActionVO<*>? = null,
        val logging: LoggingVO? = null,
        private val implicitLogData: ImplicitLogData? = null
) : CommonListEntity {
    /**
     * Always PAC_SIR_WIDGET, whichever fields are set or left null.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.PAC_SIR_WIDGET

    /**
     * Returns the logging constructor value unchanged, so it is null when none was given.
     */
    override val loggingVO: LoggingVO?
        get() = logging

    /**
     * implicitLogData is private, so this override is its only way out of the class.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLogData
}
