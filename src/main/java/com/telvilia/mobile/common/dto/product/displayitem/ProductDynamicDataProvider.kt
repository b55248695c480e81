/*
 * Reads a product's dynamic data provider from its display item entries under one fixed key.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

fun ProductVitaminEntity.findDynamicDataProvider(): ProductDynamicDataProvider? {
    // The safe cast returns null when displayItem is null, the key is missing or the value has
    // another type.
    return displayItem?.get("mlpDynamicData") as? ProductDynamicDataProvider
}
