/*
 * Lets the add-to-cart button take part in dynamic view item lists by wrapping it with an id, name
 * and style.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All four arguments go straight to the superclass constructor, and the type argument pins
 * component to the add-to-cart button.
 */
class DynamicAddToCartButtonItemVO(id: String? = null,
                                   component: DynamicAddToCartButtonVO? = null,
                                   name: String? = null,
                                   style: DynamicViewItemStyleVO? = null) : DynamicComponentItemVO<DynamicAddToCartButtonVO>(id, component, name, style), VO
