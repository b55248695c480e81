/*
 * Builds the request bodies for the bundle-product API from a BundleInfoVO, with one builder per
 * situation: a quantity change, the first bundle list page, a bundle selection toggle and a "see
 * more" page. Each builder copies the selected bundle item ids and the selected option items into
 * new lists. It describes the primary item through createPrimaryVendorItem and then adds its own
 * slice of bundleProducts, counts, source tag and page index. Only getPostParamsForBundleSelect
 * changes the BundleInfoVO itself, and the quantity builder writes into item objects it shares
 * with that BundleInfoVO.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundlePrimaryVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductPostDTO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductPostItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleVendorItemVO
import com.telvilia.mobile.domain.sdp.util.BundleSetParams

object PDBundleSetParams {
    /**
     * Sends only the primary item and every selected option and bundle item, all carrying the new
     * quantity, with no extra bundles, counts or source. Options come first in the list here,
     * while the other builders put the selected bundle items first.
     */
    @JvmStatic
    fun getPostParamsForQuantity(bundleInfoVO: BundleInfoVO, quantity: Int): BundleProductPostDTO {
        val selectedItemIds = bundleInfoVO.selectedBundleItemIds.orEmpty().toMutableList()
        val options = bundleInfoVO.selectedOptionItemIds.toMutableList()
        val primare = createPrimaryVendorItem(bundleInfoVO.primaryItem, quantity)


        return BundleProductPostDTO(
            // 수량 변경
            primary = primare,
            additionalItems = null,
            // 옵션, 선택 상품 ID는 그대로 유지
            optionItemIds = (options + selectedItemIds).map {
                // apply changes the existing item object rather than a copy, so after this call
                // the items in bundleInfoVO's lists also carry the new quantity.
                it.apply {
                    it.quantity = quantity
                }
            },
            requestedBundleCount = null,
            requestedTotalBundleCount = null,
            requestSource = null,
            visitKey = bundleInfoVO.visitKey
        )
    }

    /**
     * Requests the first page of the bundle list, made of the first bundleItemCountPerPage entries
     * of bundleProducts. Each entry is sent with its selected item id, or its default id when none
     * is chosen. For example, with 3 per page and 5 products, products 1 to 3 are sent and
     * requestedTotalBundleCount is 5. When bundleProducts is null, additionalItems is null and the
     * total is 0. A negative page size makes take throw.
     */
    @JvmStatic
    fun getPostParamsForBundleList(bundleInfoVO: BundleInfoVO): BundleProductPostDTO {
        val selectedItemIds = bundleInfoVO.selectedBundleItemIds.orEmpty().toMutableList()
        val options = bundleInfoVO.selectedOptionItemIds.toMutableList()

        return BundleProductPostDTO(
            primary = createPrimaryVendorItem(bundleInfoVO.primaryItem),
            // 현재상태에서 추가로, 번들 필요 개수만큼 추가
            additionalItems = bundleInfoVO.bundleProducts?.take(bundleInfoVO.bundleItemCountPerPage)
                ?.map {
                    BundleProductPostItemVO(
                        bundleId = it.bundleId,
                        bundleType = bundleInfoVO.bundleType,
                        vendorItemId = (it.selectedBundleItemId ?: it.defaultBundleItemId).toLong(),
                        quantity = null
                    )
                },
            optionItemIds = selectedItemIds + options,
            requestedBundleCount = bundleInfoVO.defaultVisibleBundleCount,
            requestedTotalBundleCount = bundleInfoVO.bundleProducts?.size ?: 0,
            requestSource = "BUNDLE_LIST_PAGE",
            visitKey = bundleInfoVO.visitKey,
            requestedPageIndex = 1 // 번들목록은 항상 첫 호출
        )
    }

    @JvmStatic
    fun getPostParamsForBundleSelect(
        bundleInfoVO: BundleInfoVO,
        listItem: BundleSetListItem.BundleListItemVO?
    ): BundleProductPostDTO {
        // The toggle is applied to bundleInfoVO before the lists are copied below, so the request
        // already holds the new selection and the change stays for later requests. Selecting adds
        // a new post item even if one with the same vendorItemId is already there. Deselecting
        // removes every match, and a null listItem leaves the selection unchanged.
        if (listItem != null) {
            if (listItem.selected) bundleInfoVO.selectedOptionItemIds.add(
                BundleSetParams.createPostItem(bundleInfoVO, listItem.vendorItemId)
            )
            else bundleInfoVO.selectedOptionItemIds.removeAll { it?.vendorItemId == listItem.vendorItemId }
        }
        // From here on the body is built the same way as in getPostParamsForBundleList.
        val selectedItemIds = bundleInfoVO.selectedBundleItemIds.orEmpty().toMutableList()
        val options = bundleInfoVO.selectedOptionItemIds.toMutableList()

        return BundleProductPostDTO(
            primary = createPrimaryVendorItem(bundleInfoVO.primaryItem),
            // 필요한만큼 추가
            additionalItems = bundleInfoVO.bundleProducts?.take(bundleInfoVO.bundleItemCountPerPage)
                ?.map {
                    BundleProductPostItemVO(
                        bundleId = it.bundleId,
                        bundleType = bundleInfoVO.bundleType,
                        // 옵션 아이디 없는 경우는 디폴트로 사용
                        vendorItemId = (it.selectedBundleItemId ?: it.defaultBundleItemId).toLong(),
                        quantity = null
                    )
                },
            optionItemIds = selectedItemIds + options,
            requestedBundleCount = bundleInfoVO.defaultVisibleBundleCount,
            requestedTotalBundleCount = bundleInfoVO.bundleProducts?.size ?: 0,
            requestSource = "BUNDLE_LIST_PAGE",
            visitKey = bundleInfoVO.visitKey,
            requestedPageIndex = 1 // 번들목록은 항상 첫 호출
        )
    }

    /**
     * Requests a further page whose window starts at bundleItemCountPerPage * pageIndex. With 3
     * per page and pageIndex 2, it skips 6 products, sends the 7th to 9th, and asks for
     * requestedPageIndex 3. A window past the end gives an empty list, not null.
     */
    @JvmStatic
    fun createSeeMorePageParams(bundleInfoVO: BundleInfoVO, pageIndex: Int): BundleProductPostDTO {
        val selectedItemIds = bundleInfoVO.selectedBundleItemIds.orEmpty().toMutableList()
        val options = bundleInfoVO.selectedOptionItemIds.toMutableList()

        return BundleProductPostDTO(
            primary = createPrimaryVendorItem(bundleInfoVO.primaryItem),
            additionalItems = bundleInfoVO.bundleProducts?.drop(bundleInfoVO.bundleItemCountPerPage * pageIndex)
                ?.take(bundleInfoVO.bundleItemCountPerPage)
                ?.map {
                    BundleProductPostItemVO(
                        bundleId = it.bundleId,
                        bundleType = bundleInfoVO.bundleType,
                        // 선택된 옵션 아이디 없는 경우는 디폴트로 사용
                        vendorItemId = (it.selectedBundleItemId ?: it.defaultBundleItemId).toLong(),
                        quantity = null
                    )
                },
            optionItemIds = selectedItemIds + options,
            requestedBundleCount = null,
            requestedTotalBundleCount = bundleInfoVO.bundleProducts?.size ?: 0,
            requestSource = "SEE_MORE_PAGE",
            visitKey = bundleInfoVO.visitKey,
            requestedPageIndex = pageIndex + 1
        )
    }

    /**
     * Puts -1 in place of each missing id, whether primaryItem itself is null or only one of its
     * fields is. The quantity stays null unless the quantity builder passes one.
     */
    private fun createPrimaryVendorItem(
        primaryItem: BundlePrimaryVO?,
        quantity: Int? = null,
    ) = BundleVendorItemVO(
        primaryItem?.productId ?: -1,
        primaryItem?.itemId ?: -1,
        primaryItem?.vendorItemId ?: -1,
        quantity = quantity
    )
}
