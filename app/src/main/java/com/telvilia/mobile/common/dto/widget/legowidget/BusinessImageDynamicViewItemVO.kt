/*
 * Describes a dynamic view item whose data payload is an image with an optional foreground colour.
 * The class adds no behaviour of its own: it passes all six constructor arguments, each defaulting
 * to null, unchanged to DynamicComponentItemVO, and fixes that class's data type to
 * BusinessImageVO.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

class BusinessImageDynamicViewItemVO(id: String? = null,
                                     data: BusinessImageVO? = null,
                                     type: String? = null,
                                     style: DynamicViewItemStyleVO? = null,
                                     exposure: CommonExposureVO? = null,
                                     layoutParams: LegoPieceLayoutParamsVO? = null) : DynamicComponentItemVO<BusinessImageDynamicViewItemVO.BusinessImageVO>(id, data, type, style, exposure, layoutParams), Serializable, VO {
    /**
     * Adds only foregroundColor on top of ImageVO, and it stays null when not supplied.
     */
    data class BusinessImageVO(
            val foregroundColor: String? = null
    ): ImageVO(), VO
}
