/*
 * Holds in-memory shared state: two counters starting at zero and a growable list of
 * similar-product info.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData

class SimilarProductsDataSourceImpl: SimilarProductsDataSource {

    override var maxCount: Int = 0
    override var expandedCount: Int = 0
    override var storedSimilarProductInfo: MutableList<DisplayItemData.SimilarProductInfoVO> = mutableListOf()
}
