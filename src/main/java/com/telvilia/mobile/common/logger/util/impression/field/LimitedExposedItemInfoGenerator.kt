/*
 * Builds the exposed product, item and vendor-item id strings for a batch of impressions, cut at
 * how far each search was seen. The caller fills itemInfoMap, keyed by searchId. Extraction passes
 * the impression list through unchanged, and formatting looks up each impression's ids in that
 * map.
 */
package com.telvilia.mobile.common.logger.util.impression.field

import com.telvilia.mobile.common.logger.dto.impression.ImpressionLogVO

// searchId별 ItemIds에서 각 impression의 lastSawPosition까지 노출된 id들을 모은다.
class LimitedExposedItemInfoGenerator(
    val itemInfoMap: HashMap<String, ItemIds> = hashMapOf(),
) : ImpressionFieldGenerator<List<ImpressionLogVO>, LimitedExposedItemInfoGenerator.ExposedItemInfo>(
    extract = { extractImpressions(it) },
    format = { buildExposedItemInfo(itemInfoMap, it) }
) {
    data class ExposedItemInfo(
        val productIds: String?,
        val itemIds: String?,
        val vendorItemIds: String?
    )

    class ItemIds(
        productIds: List<String>,
        itemIds: List<String>,
        vendorItemIds: List<String>
    ) {
        private val productIds = mutableListOf<String>()
        private val itemIds = mutableListOf<String>()
        private val vendorItemIds = mutableListOf<String>()

        /**
         * Copies the given lists, so later changes to the caller's lists do not affect these ids.
         */
        init {
            this.productIds.addAll(productIds)
            this.itemIds.addAll(itemIds)
            this.vendorItemIds.addAll(vendorItemIds)
        }

        fun getItemIds(): List<String> = itemIds
        fun getProductIds(): List<String> = productIds
        fun getVendorItemIds(): List<String> = vendorItemIds
    }

    companion object {
        @JvmStatic
        private fun extractImpressions(impressionLogVOList: List<ImpressionLogVO>) = impressionLogVOList

        /**
         * For each impression, the first lastSawPosition + 1 ids are kept, and all kept ids are
         * joined with commas. For example, lastSawPosition 2 over [p1, p2, p3, p4] gives p1,p2,p3.
         * Impressions whose searchId has no entry in the map are skipped.
         */
        @JvmStatic
        private fun buildExposedItemInfo(
            map: HashMap<String, ItemIds>,
            list: List<ImpressionLogVO>?
        ) = ExposedItemInfo(
            productIds = list?.mapNotNull { it ->
                map[it.searchId]?.getProductIds()?.take(it.lastSawPosition + 1)
            }?.flatten()?.joinToString(","),
            itemIds = list?.mapNotNull { it ->
                map[it.searchId]?.getItemIds()?.take(it.lastSawPosition + 1)
            }?.flatten()?.joinToString(","),
            vendorItemIds = list?.mapNotNull { it ->
                map[it.searchId]?.getVendorItemIds()?.take(it.lastSawPosition + 1)
            }?.flatten()?.joinToString(",")
        )
    }
}
