/*
 * Wraps a BusinessShadowAddToCartButtonVO as a dynamic view item, forwarding key, value, label and
 * style unchanged to DynamicComponentItemVO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Has the same shape as BusinessAddToCartContainerButtonItemVO and differs only in its generic
 * value type; both are DynamicComponentItemVO subtypes that also implement VO.
 */
class BusinessShadowAddToCartButtonViewItemVO(key: String? = null,
                                              value: BusinessShadowAddToCartButtonVO? = null,
                                              label: String? = null, style: DynamicViewItemStyleVO? = null
) : DynamicComponentItemVO<BusinessShadowAddToCartButtonVO>(key, value, label, style), VO
