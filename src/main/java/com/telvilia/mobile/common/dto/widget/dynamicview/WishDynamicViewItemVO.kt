/*
 * Binds the generic dynamic component item to WishDynamicViewVO and also marks it as a VO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Each parameter defaults to null and passes unchanged to the superclass constructor, in the order
 * it is declared.
 */
class WishDynamicViewItemVO(
    id: String? = null,
    dynamicView: WishDynamicViewVO? = null,
    name: String? = null,
    style: DynamicViewItemStyleVO? = null,
) : DynamicComponentItemVO<WishDynamicViewVO>(
    id,
    dynamicView,
    name,
    style,
), VO
