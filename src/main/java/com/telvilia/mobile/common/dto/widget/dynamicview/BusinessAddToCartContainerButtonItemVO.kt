/*
 * Wraps a business add-to-cart container button payload as a dynamic view item, passing key,
 * value, label and style unchanged to DynamicComponentItemVO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every argument defaults to null, so the item can be built with no arguments, and the generic
 * parameter fixes the value type to BusinessAddToCartContainerButtonVO.
 */
class BusinessAddToCartContainerButtonItemVO(key: String? = null,
                                             value: BusinessAddToCartContainerButtonVO? = null,
                                             label: String? = null, style: DynamicViewItemStyleVO? = null
) : DynamicComponentItemVO<BusinessAddToCartContainerButtonVO>(key, value, label, style), VO
