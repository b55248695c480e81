/*
 * Holds a highlight badge item's data: an optional title, an ImageBackgroundTextVO component and a
 * view type key, each defaulting to null and passed unchanged to DynamicComponentItemVO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTextVO
import com.telvilia.mobile.foundation.dto.VO

open class HighlightBadgeDynamicViewItemVO(
    title: String? = null,
    component: ImageBackgroundTextVO? = null,
    viewTypeKey: String? = null
) : DynamicComponentItemVO<ImageBackgroundTextVO>(title, component, viewTypeKey), VO
