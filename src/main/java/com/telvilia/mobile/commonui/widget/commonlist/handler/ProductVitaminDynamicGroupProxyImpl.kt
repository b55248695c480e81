/*
 * Passes option inventory picker requests from the dynamic group straight to the non-null callback
 * given at construction. The entity and action go through unchanged, and the proxy adds no state
 * or checks.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

/**
 * [ProductVitaminDynamicGroupProxy] implementation.
 *
 * Bridges the vitamin dynamic group inventory picker to the given [optionInventoryPickerAction].
 */
class ProductVitaminDynamicGroupProxyImpl(
    optionInventoryPickerAction: (ProductVitaminEntity, ActionVO) -> Unit
) : ProductVitaminDynamicGroupProxy {

    private val optionPickerAction = optionInventoryPickerAction

    override fun optionInventoryPickerAction(
        productVitaminEntity: ProductVitaminEntity,
        actionVO: ActionVO
    ) {
        optionPickerAction(productVitaminEntity, actionVO)
    }
}
