/*
 * Bundles optional click details for a recently viewed item, each defaulting to null.
 */
package com.telvilia.mobile.common.dto.recentlyviewed

/**
 * Only keyword is publicly readable; the other eight values are private constructor properties.
 */
class RecentlyViewedClickParam(
        val keyword: String? = null,
        private val productId: Long? = null,
        private val categoryId: Long? = null,
        private val sellerId: Long? = null,
        private val brandId: Long? = null,
        private val rankPosition: Long? = null,
        private val sectionId: Long? = null,
        private val pageType: String? = null,
        private val referrer: String? = null
)
