/*
 * List entity that wraps a widget and its metadata, derives its view type from the viewType
 * string, and takes its logging data from the widget's impression.
 */
package com.telvilia.mobile.domain.plp.common.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.BsrEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

data class BsrUWidgetEntity(
    val metaData: BestSellerUWidgetMetaData? = null,
    override val viewType: String? = null,
    val widget: UWidgetVO? = null
) : BsrEntity {
    /**
     * Resolved on every call through CommonViewType.findCommonViewType, so changing how viewType
     * maps to a view type needs no change here.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    private var mDividerVO: DividerVO? = null

    override fun getDividerVO(): DividerVO? = mDividerVO

    /**
     * When widget is null, null is passed on to ComponentLogFacade.asLoggingVO.
     */
    override fun getLoggingVO(): LoggingVO? = ComponentLogFacade.asLoggingVO(widget?.impression)
}
