/*
 * Builds the BundleProductPostDTO request bodies for a bundle-product screen from one shared,
 * mutable BundleInfoVO. The list and see-more builders send one page of bundle products together
 * with every item currently selected. The two selected-items builders send only the chosen items,
 * stamped with a purchase quantity, and leave the paging fields null. buildBundleListParams is the
 * only builder that changes BundleInfoVO, applying a list selection before it reads the state, so
 * later builders see that change. Every builder describes the primary product through
 * createVendorItem.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePrimaryVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleVendorItemVO

object PDBundleSetParams {
    @JvmStatic
    fun buildSeeMorePageParams(bundleInfoVO: BundleInfoVO, pageIndex: Int): BundleProductPostDTO {
        // Copies both selection collections into new lists. A null see-more selection adds
        // nothing, so bundleItemIds is see-more selections followed by list selections.
        val selectedItemsOfSeeMore = bundleInfoVO.selectedBundleItemIds?.toList() ?: emptyList()
        val selectedItemsOfList = bundleInfoVO.selectedOptionItemIds.toList()

        // Paging example: with bundleItemCountPerPage 4 and pageIndex 2, drop(8) then take(4)
        // sends products 9 to 12, and pageNum is sent one-based as 3. A page past the end sends an
        // empty list. Null bundleProducts sends null items and a maxBundleItemCount of 0.
        return BundleProductPostDTO(
            vendorItem = createVendorItem(bundleInfoVO.primaryItem),
            items = bundleInfoVO.bundleProducts?.drop(pageIndex * bundleInfoVO.bundleItemCountPerPage)
                ?.take(bundleInfoVO.bundleItemCountPerPage)?.map {
                // Each product is sent as its selected item, falling back to its default item when
                // nothing is selected.
                BundleProductPostItemVO(
                    it.bundleId,
                    bundleInfoVO.bundleType,
                    it.selectedBundleItemId ?: it.defaultBundleItemId,
                    null
                )
            },
            bundleItemIds = (selectedItemsOfSeeMore + selectedItemsOfList),
            defaultCountsPerPage = null,
            requestType = "SEE_MORE_PAGE",
            maxBundleItemCount = bundleInfoVO.bundleProducts?.size ?: 0,
            visitKey = bundleInfoVO.visitKey,
            pageNum = pageIndex + 1
        )
    }

    /**
     * A null listItemVO leaves the selection unchanged. Otherwise a selected row adds a post item
     * built by BundleSetParams.createPostItem, and a deselected row removes every entry with that
     * vendorItemId. The request always describes the first page only, with pageNum 1 and
     * defaultVisibleBundleCount.
     */
    @JvmStatic
    fun buildBundleListParams(bundleInfoVO: BundleInfoVO, listItemVO: BundleSetListItem.BundleListItemVO?): BundleProductPostDTO {
        listItemVO?.let {
            if (it.selected) {
                bundleInfoVO.selectedOptionItemIds += BundleSetParams.createPostItem(bundleInfoVO, it.vendorItemId)
            } else {
                bundleInfoVO.selectedOptionItemIds.removeAll { item -> item?.vendorItemId == it.vendorItemId }
            }
        }

        val selectedItemsOfSeeMore = bundleInfoVO.selectedBundleItemIds?.toList() ?: emptyList()
        val selectedItemsOfList = bundleInfoVO.selectedOptionItemIds.toList()

        return BundleProductPostDTO(
            vendorItem = createVendorItem(bundleInfoVO.primaryItem),
            items = bundleInfoVO.bundleProducts?.take(bundleInfoVO.bundleItemCountPerPage)?.map {
                BundleProductPostItemVO(
                    it.bundleId,
                    bundleInfoVO.bundleType,
                    it.selectedBundleItemId ?: it.defaultBundleItemId,
                    null
                )
            },
            bundleItemIds = (selectedItemsOfSeeMore + selectedItemsOfList),
            defaultCountsPerPage = bundleInfoVO.defaultVisibleBundleCount,
            maxBundleItemCount = bundleInfoVO.bundleProducts?.size ?: 0,
            requestType = "BUNDLE_LIST_PAGE",
            visitKey = bundleInfoVO.visitKey,
            pageNum = 1
        )
    }

    /**
     * List selections come before see-more selections here, the reverse of the paging builders.
     * apply sets quantity on the stored item objects themselves, so after this call the entries
     * held in BundleInfoVO keep that quantity.
     */
    @JvmStatic
    fun buildSelectedItemsParams(
        bundleInfoVO: BundleInfoVO,
        quantity: Int
    ): BundleProductPostDTO {
        val selectedItemsOfSeeMore = bundleInfoVO.selectedBundleItemIds?.toList() ?: emptyList()
        val selectedItemsOfList = bundleInfoVO.selectedOptionItemIds.toList()

        return BundleProductPostDTO(
            vendorItem = createVendorItem(bundleInfoVO.primaryItem, quantity),
            items = null,
            bundleItemIds = (selectedItemsOfList + selectedItemsOfSeeMore).map { it.apply { it.quantity = quantity } },
            defaultCountsPerPage = null,
            maxBundleItemCount = null,
            requestType = null,
            visitKey = bundleInfoVO.visitKey
        )
    }

    @JvmStatic
    fun buildSeemoreItemsParams(
        bundleInfoVO: BundleInfoVO,
        quantity: Int
    ): BundleProductPostDTO {
        // Reads only selectedSeemoreBundleItemIds, a separate non-null collection that is neither
        // selectedBundleItemIds nor the list selections. Its items are stamped with quantity in
        // place, as in buildSelectedItemsParams.
        val selectedItemsOfSeemore = bundleInfoVO.selectedSeemoreBundleItemIds.toList()
        return BundleProductPostDTO(
            vendorItem = createVendorItem(bundleInfoVO.primaryItem, quantity),
            items = null,
            bundleItemIds = selectedItemsOfSeemore.map { it.apply { it.quantity = quantity } },
            defaultCountsPerPage = null,
            maxBundleItemCount = null,
            requestType = null,
            visitKey = bundleInfoVO.visitKey
        )
    }

    /**
     * Produces the same request as buildBundleListParams called with a null list item: first page,
     * current selections, no state change.
     */
    @JvmStatic
    fun buildDefaultBundleListParams(bundleInfoVO: BundleInfoVO): BundleProductPostDTO {
        val selectedItemsOfSeeMore = bundleInfoVO.selectedBundleItemIds?.toList() ?: emptyList()
        val selectedItemsOfList = bundleInfoVO.selectedOptionItemIds.toList()

        return BundleProductPostDTO(
            vendorItem = createVendorItem(bundleInfoVO.primaryItem),
            items = bundleInfoVO.bundleProducts?.take(bundleInfoVO.bundleItemCountPerPage)?.map {
                BundleProductPostItemVO(
                    it.bundleId,
                    bundleInfoVO.bundleType,
                    it.selectedBundleItemId ?: it.defaultBundleItemId,
                    null
                )
            },
            bundleItemIds = (selectedItemsOfSeeMore + selectedItemsOfList),
            defaultCountsPerPage = bundleInfoVO.defaultVisibleBundleCount,
            maxBundleItemCount = bundleInfoVO.bundleProducts?.size ?: 0,
            requestType = "BUNDLE_LIST_PAGE",
            visitKey = bundleInfoVO.visitKey,
            pageNum = 1
        )
    }

    /**
     * When there is no primary item, all three ids become -1. The quantity stays null unless one
     * of the two selected-items builders passes it.
     */
    private fun createVendorItem(vo: BundlePrimaryVO?, quantity: Int? = null): BundleVendorItemVO {
        return BundleVendorItemVO(
            productId = vo?.productId ?: -1L,
            itemId = vo?.itemId ?: -1L,
            vendorItemId = vo?.vendorItemId ?: -1L,
            quantity = quantity
        )
    }
}
