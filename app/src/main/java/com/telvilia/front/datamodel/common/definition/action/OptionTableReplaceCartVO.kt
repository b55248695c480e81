/*
 * Carries the data for replacing a cart item: the new item's IDs, the original item's IDs, a
 * button, untyped logging data and a URL, with every field defaulting to null.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import java.io.Serializable

open class OptionTableReplaceCartVO(
    var buttonType: String? = null,
    var replaceButton: DynamicComponentItemVO<*>? = null,
    var itemId: String? = null,
    var productId: String? = null,
    var vendorItemId: String? = null,
    var logging: Any? = null,
    var originalItem: OptionTableOriginalItemVO? = null,
    var replaceCartUrl: String? = null
) : Serializable
