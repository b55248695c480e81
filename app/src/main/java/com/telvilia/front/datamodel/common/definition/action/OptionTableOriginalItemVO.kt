/*
 * Holds the item, product and vendor-item IDs of an original item.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class OptionTableOriginalItemVO(
    var itemId: String? = null,
    var productId: String? = null,
    var vendorItemId: String? = null
) : Serializable
