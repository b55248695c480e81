/*
 * Collects the fields describing one failed product image load into an immutable record that can
 * only be created through its nested Builder. Callers chain setters on a Builder, optionally fill
 * several identifiers at once from a product unit with setDisplayItem, then call build to copy the
 * current values. Because setDisplayItem overwrites fields that individual setters also write, the
 * order of calls decides which value wins.
 */
package com.telvilia.mobile.commonui.logger

import com.telvilia.mobile.common.dto.rds.ProductUnitVO

/**
 * The private constructor means build is the only way to create an instance, so every field may be
 * null when its setter was never called.
 */
data class ProductImageLoadErrorMetadata private constructor(
    val eventName: String?,
    val failedImageUrl: String?,
    val cacheType: String?,
    val itemIdString: String?,
    val vendorItemIdString: String?,
    val productIdString: String?,
    val sourceType: String?,
    val q: String?,
    val searchId: String?,
    val rank: Long?
) {

    /**
     * Every field starts as null, and each setter returns this same builder so calls can be
     * chained.
     */
    data class Builder(
        private var eventName: String? = null,
        private var failedImageUrl: String? = null,
        private var cacheType: String? = null,
        private var itemIdString: String? = null,
        private var vendorItemIdString: String? = null,
        private var productIdString: String? = null,
        private var sourceType: String? = null,
        private var q: String? = null,
        private var searchId: String? = null,
        private var rank: Long? = null
    ) {

        fun setEventName(eventName: String?): Builder = apply {
            this.eventName = eventName
        }

        fun setFailedImageUrl(failedImageUrl: String?): Builder = apply {
            this.failedImageUrl = failedImageUrl
        }

        fun setCacheType(cacheType: String?): Builder = apply {
            this.cacheType = cacheType
        }

        fun setItemIdString(itemIdString: String?): Builder = apply {
            this.itemIdString = itemIdString
        }

        fun setVendorItemIdString(vendorItemIdString: String?): Builder = apply {
            this.vendorItemIdString = vendorItemIdString
        }

        fun setProductIdString(productIdString: String?): Builder = apply {
            this.productIdString = productIdString
        }

        fun setSourceType(sourceType: String?): Builder = apply {
            this.sourceType = sourceType
        }

        /**
         * The keyword is stored in q, the field that setDisplayItem also writes.
         */
        fun setSearchKeyword(searchKeyword: String?): Builder = apply {
            this.q = searchKeyword
        }

        fun setRank(rank: Long?): Builder = apply {
            this.rank = rank
        }

        fun setSearchId(searchId: String?): Builder = apply {
            this.searchId = searchId
        }

        /**
         * Does nothing if vo, its data or its displayItemVO is null, so no field is cleared.
         * Otherwise it overwrites six fields, and a later setter for one of them replaces that
         * value. For example, setSearchKeyword("a") followed by this call leaves q holding
         * searchKeywordOrKeyword.
         */
        fun setDisplayItem(vo: ProductUnitVO?): Builder = apply {
            val dataVO = vo?.data
            if (null != dataVO) {
                val displayItemVO = dataVO.displayItemVO
                if (null != displayItemVO) {
                    this.itemIdString = displayItemVO.id
                    this.vendorItemIdString = displayItemVO.vendorItemId
                    this.q = displayItemVO.searchKeywordOrKeyword
                    // Product id and item id both receive displayItemVO.id, so this replaces any
                    // earlier setProductIdString value.
                    this.productIdString = displayItemVO.id
                    this.sourceType = displayItemVO.sourceType
                    this.searchId = displayItemVO.searchId
                }
            }
        }

        /**
         * Copies the current values into a new record, and the builder stays usable for further
         * changes and builds.
         */
        fun build(): ProductImageLoadErrorMetadata = ProductImageLoadErrorMetadata(
            eventName,
            failedImageUrl,
            cacheType,
            itemIdString,
            vendorItemIdString,
            productIdString,
            sourceType,
            q,
            searchId,
            rank
        )
    }
}
