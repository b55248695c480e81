/*
 * Converts a raw DealListVO into a CollectionListPage and is written as an Rx Function, so it can
 * be passed straight to map. The entity list is rewritten in one pass. The flags and counts each
 * come from a separate scan of the original entity list. A null entity list gives an empty list,
 * false flags and zero counts.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity

import io.reactivex.rxjava3.functions.Function

internal class CollectionListPageMapper : Function<DealListVO, CollectionListPage> {

    override fun apply(page: DealListVO): CollectionListPage {
        return CollectionListPage(
                title = page.title,
                entityList = buildEntityList(page),
                hasNextPage = hasNextPage(page),
                hasItem = hasCurationOrListItems(page),
                isCredit = hasSellerCollectionGroup(page),
                categoryCount = countSellerCollections(page),
                storeCount = countSellerCollectionGroups(page))
    }

    // Replaces the collection header with a check box header and drops link groups
    private fun buildEntityList(vo: DealListVO): List<CommonListEntity> {
        // mapNotNull discards null results, which is how link groups are removed, and all other
        // entities keep their original order.
        return vo.entityList?.mapNotNull { entity ->
            when {
                // Only a DummyEntity with the collection header view type is swapped out. Its
                // replacement is a new SellerListHeaderEntity that carries the page's totalCount
                // and the check box header view type.
                entity is DummyEntity && entity.commonViewType == CommonViewType.SELLER_COLLECTION_HEADER ->
                    SellerListHeaderEntity().apply {
                        totalCount = vo.totalCount
                        viewType = CommonViewType.SELLER_COLLECTION_CHECK_BOX_HEADER.value()
                        isDisplayRocketFilter = entity.isDisplayRocketFilter
                        // The rocket check state and logging are copied only when the rocket
                        // filter is displayed. Otherwise they keep SellerListHeaderEntity's
                        // defaults.
                        if (isDisplayRocketFilter) {
                            isCheckedRocket = entity.isCheckedRocket
                            logging = entity.loggingVO
                        }
                    }
                // apply changes the same group object that sits in the input list, so the input
                // page also sees isLoggingOutside set to true.
                entity is SellerCollectionGroupEntity ->
                    entity.apply { isLoggingOutside = true }
                entity is LinkGroupEntity -> null
                else -> entity
            }
        } ?: emptyList()
    }

    /**
     * isCredit is true as soon as any SellerCollectionGroupEntity is present.
     */
    private fun hasSellerCollectionGroup(vo: DealListVO) =
            vo.entityList?.any { it is SellerCollectionGroupEntity } ?: false

    /**
     * For example, a nextPageKey of null, "" or "  " gives false, and "abc" gives true.
     */
    private fun hasNextPage(vo: DealListVO) = vo.nextPageKey.isNullOrBlank().not()

    private fun countSellerCollections(vo: DealListVO) =
            vo.entityList?.count { it is SellerCollectionEntity } ?: 0

    private fun countSellerCollectionGroups(vo: DealListVO) =
            vo.entityList?.count { it is SellerCollectionGroupEntity } ?: 0

    /**
     * True when at least one SellerCollectionEntity has the curation item or list item view type.
     * Entities of other classes are ignored even if they share those view types.
     */
    private fun hasCurationOrListItems(vo: DealListVO): Boolean {
        return vo.entityList?.filterIsInstance<SellerCollectionEntity>()
                ?.map { it.viewType }
                ?.any {
                    (it == CommonViewType.SELLER_COLLECTION_CURATION_ITEM.value()) ||
                            (it == CommonViewType.SELLER_COLLECTION_LIST_ITEM.value())
                } ?: false
    }
}
