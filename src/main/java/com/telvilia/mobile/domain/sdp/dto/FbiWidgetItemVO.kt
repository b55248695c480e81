/*
 * Carries the data for one entry in FbiWidgetVO.fbiItemList: image and badge, rich-text title and
 * info lines, a tap action, logging data, and pricing given both as a flex box and as
 * server-driven widget and layout objects.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

/**
 * Every property defaults to null, so callers must handle absent fields; the data-class equals and
 * hashCode cover all twelve properties, including the mutable implicitLog.
 */
data class FbiWidgetItemVO(
    val image: ProductDetailImage? = null,
    val topInfo: List<RichTextItemVO<*>>? = null,
    val bottomInfo: List<RichTextItemVO<*>>? = null,
    val bottomBadge: ProductDetailImage? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
    val vendorItemId: Long? = null,
    val pricingUnitFlexbox: FlexBoxVO? = null,
    val sduiPrice: UWidgetVO? = null,
    val sduiPricingUnitFlexbox: UDynamicLayoutVO? = null,
    var implicitLog: ImplicitLogData? = null
) : VO, ImplicitLogDataProvider {
    /**
     * Reads implicitLog at call time, so a value assigned after construction is what gets
     * returned; null when none was set.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
