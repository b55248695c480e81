/*
 * For each search-result image URL, remembers the vendor item, product and item ids and the rank
 * of the entity that shows it, then adds those ids to image-load timing logs. register records the
 * search id and query and fills the shared cache from each results page. decorate adds the id
 * lists only once that cache holds entries.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.image

import androidx.annotation.VisibleForTesting
import androidx.collection.LruCache

import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecorator
import com.telvilia.mobile.common.logger.internal.schema.TimeToInteractImage
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchLegoProductEntityConvertorUtil
import com.telvilia.mobile.domain.search.presentation.viewstate.PaginatedSearchResults

class SrpImageLoadPerfLogDecorator : ImageLoadsPerfLogDecorator<PaginatedSearchResults> {
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    data class EntityData(
        val vendorItemId: String?,
        val productItemId: String?,
        val itemId: String?,
        val rank: Int,
    )

    /**
     * The cache is keyed by image URL and capped at 500 entries, so the least recently used URLs
     * drop out as more pages register.
     */
    val cache: LruCache<String, EntityData> by lazy {
        LruCache(500)
    }

    private var searchKey: String? = null
    private var searchSource: String? = null

    /**
     * Lists keep the order of imageUrls and use "null" for misses. For URLs a and b, where only a
     * is cached with vendor item id 11 and rank 2, the vendor list is "11,null" and rankList is
     * "2,null".
     */
    override fun decorate(imageUrls: List<String>, logBuilder: TimeToInteractImage.Builder) {
        if (cache.size() > 0) {
            imageUrls.asSequence()
                .map { imageUrl -> cache[imageUrl] }.toList().let {
                    logBuilder.setVendorItemIdList(it.joinToString(",") { entity -> entity?.vendorItemId ?: "null" })
                    logBuilder.setItemIdList(it.joinToString(",") { entity -> entity?.itemId ?: "null" })
                    logBuilder.setProductIdList(it.joinToString(",") { entity -> entity?.productItemId ?: "null" })
                    logBuilder.putExtra("rankList", it.joinToString(",") { entity -> entity?.rank?.toString() ?: "null" })
                }
        }

        searchKey?.let(logBuilder::setSearchId)
        searchSource?.let(logBuilder::setQuery)
    }

    /**
     * The search id and query are replaced on every call, while entries from earlier pages stay
     * cached. UWidgetEntity items are converted first, and conversions that yield null are
     * dropped.
     */
    override fun register(data: PaginatedSearchResults) {
        searchKey = data.searchId
        searchSource = data.q

        data.entities?.filterIsInstance<LegoProductEntity>()
            ?.map(::cacheEntityByImageUrl)?.toList()

        data.entities?.map {
            (it as? UWidgetEntity)?.run { SearchLegoProductEntityConvertorUtil.toLegoProductEntity(this) }
        }?.filterNotNull()?.map(::cacheEntityByImageUrl)?.toList()
    }

    /**
     * Several square-image URLs can share one EntityData, and a URL that is already cached is
     * overwritten. toString() stores a null vendor item id as the text "null".
     */
    private fun cacheEntityByImageUrl(itemEntity: LegoProductEntity) {
        val entityData =
            EntityData(
                itemEntity.vendorItemIdOrNull.toString(),
                itemEntity.id(),
                itemEntity.itemId(),
                itemEntity.rank,
            )
        itemEntity.data?.run {
            values.filterIsInstance<SquareImageViewDynamicViewItemVO>()
                .map { squareImageViewVO -> squareImageViewVO.data?.image?.url }
                .filterNotNull()
                .forEach { imageUrl -> cache.put(imageUrl, entityData) }
        }
    }
}
