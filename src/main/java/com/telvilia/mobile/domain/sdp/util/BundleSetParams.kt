/*
 * Builds the request objects for bundle items. createBundleProductPostDTO and
 * createBundleProductPostItem build post payloads from a BundleInfoVO. filterRequestVendorItems
 * folds a comma-separated item id string into one primary vendor item request. Through
 * addMatchingBundleInfo and createBundleInfoDTO, that request gains one bundle info entry for each
 * matching bundle product of the parent bundle info, then of the child bundle info.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePrimaryVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleVendorItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SDPBundleInfoDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SDPRequestVendorItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.findBundleIdByItemId

object BundleSetParams {

    /**
     * Finds the first bundle product whose selected item id, or its default when no selection
     * exists, equals bundleItemId, and posts every item of that product. If nothing matches,
     * bundleProducts stays null.
     */
    @JvmStatic
    fun createBundleProductPostDTO(bundleInfoVO: BundleInfoVO, bundleItemId: Long): BundleProductPostDTO {
        val bundleSetPost: BundleProductPostDTO
        val vendorItemVO = createBundleVendorItem(bundleInfoVO.primaryItem)

        var bundleProducts: ArrayList<BundleProductPostItemVO>? = null
        var bundleProduct: BundleProductVO? = null

        bundleInfoVO.bundleProducts?.let { products ->
            for (it in products) {
                // The selected id takes precedence: with selected 5, default 7 and bundleItemId 7,
                // the product is not chosen.
                if ((it.selectedBundleItemId ?: it.defaultBundleItemId) == bundleItemId) {
                    bundleProduct = it
                    break
                }
            }

            bundleProduct?.let {
                // Each item id of the chosen product becomes one post item carrying that product's
                // bundle id and the outer bundle type, with a null quantity.
                val postItemList = it.bundleItems.map { itemId ->
                    BundleProductPostItemVO(it.bundleId, bundleInfoVO.bundleType, itemId, null)
                }

                bundleProducts = ArrayList(postItemList)
            }
        }

        // Only the vendor item, the bundle products and the visit key are filled; the four middle
        // arguments are null.
        bundleSetPost = BundleProductPostDTO(vendorItemVO, bundleProducts, null, null,
            null, null, bundleInfoVO.visitKey)

        return bundleSetPost
    }

    /**
     * Builds the request only when the list is non-empty and itemIds, vendorId and
     * parentBundleInfo are all present; otherwise it returns the input list unchanged. Only the
     * first element's primary id and quantity are kept, so any further elements are dropped.
     */
    @JvmStatic
    fun filterRequestVendorItems(itemIds: String?, vendorId: String?, currentRequestVendorItems: List<SDPRequestVendorItemDTO>,
                                 parentBundleInfo: BundleInfoVO?, childBundleInfo: BundleInfoVO?): List<SDPRequestVendorItemDTO> {
        return if (!currentRequestVendorItems.isNullOrEmpty() && itemIds != null && vendorId != null && null != parentBundleInfo) {
            val vendorItemDto = currentRequestVendorItems[0]
            var primaryVendorItemDto = SDPRequestVendorItemDTO(vendorId, vendorItemDto.primaryVendorItemId, vendorItemDto.quantity, null, ArrayList())

            // Each comma-separated entry may carry a ":" suffix, which is removed; "101:2,202,303"
            // with primary 101 yields [202, 303].
            val bundleItems = itemIds.split(",")
            val bundleItemIds = ArrayList<Long>()

            for (bundleItemId in bundleItems) {
                var id = bundleItemId

                val index = id.indexOf(":")
                // Strips only when the colon comes after position 0; an entry starting with ":" is
                // left whole and then fails to parse.
                if (0 < index) {
                    id = id.substring(0, index)
                }

                // An entry that is not a number is reported to the error collector and skipped,
                // and the loop goes on with the next entry.
                try {
                    // Drops the primary item's own id; when the primary id is null, every parsed
                    // id is kept.
                    if (primaryVendorItemDto.primaryVendorItemId == null || primaryVendorItemDto.primaryVendorItemId != id.toLong()) {
                        bundleItemIds.add(id.toLong())
                    }
                } catch (e: Exception) {
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
                }

            }
            // The parent is matched first, so its entries come before the child's in
            // bundleInfoList.
            addMatchingBundleInfo(parentBundleInfo, bundleItemIds, primaryVendorItemDto)
            if (null != childBundleInfo) {
                addMatchingBundleInfo(childBundleInfo, bundleItemIds, primaryVendorItemDto)
            }
            listOf(primaryVendorItemDto)
        } else {
            currentRequestVendorItems
        }
    }

    /**
     * Returns an entry for the first item of the product found in bundleItemIds, holding only that
     * one id, or null when none match. A product therefore adds at most one entry even if several
     * of its items match.
     */
    @JvmStatic
    private fun createBundleInfoDTO(bundleProductVO: BundleProductVO, bundleItemIds: List<Long>, bundleType: String?): SDPBundleInfoDTO? {
        for (bundleItemId in bundleProductVO.bundleItems) {
            val itemId = bundleItemId.toLong()
            if (bundleItemIds.contains(itemId)) {
                return SDPBundleInfoDTO(bundleProductVO.bundleId, bundleType, mutableListOf(itemId), bundleProductVO.bundleItemType)
            }
        }
        return null
    }

    /**
     * Adds to the request's bundleInfoList in place, in the order of bundleProducts; nothing is
     * added when bundleProducts is null.
     */
    @JvmStatic
    private fun addMatchingBundleInfo(bundleInfoVO: BundleInfoVO, bundleItemIds: List<Long>, primaryVendorItemDto: SDPRequestVendorItemDTO) {
        bundleInfoVO.bundleProducts?.forEach { bundleProductVO ->
            val bundleInfoDto = createBundleInfoDTO(bundleProductVO, bundleItemIds, bundleInfoVO.bundleType)
            bundleInfoDto?.let {
                primaryVendorItemDto.bundleInfoList.add(it)
            }
        }
    }

    /**
     * The bundle id is looked up from the item id through findBundleIdByItemId; quantity defaults
     * to null.
     */
    @JvmStatic
    fun createBundleProductPostItem(bundleInfoVO: BundleInfoVO, bundleItemId: Long, quantity: Int? = null): BundleProductPostItemVO {
        return BundleProductPostItemVO(findBundleIdByItemId(bundleInfoVO, bundleItemId),
            bundleInfoVO.bundleType, bundleItemId, quantity)
    }

    /**
     * A missing primary item, or any missing id field, becomes -1.
     */
    private fun createBundleVendorItem(vendorItem: BundlePrimaryVO?, quantity: Int? = null): BundleVendorItemVO {
        val productId = vendorItem?.productId ?: -1
        val itemId = vendorItem?.itemId ?: -1
        val vendorItemId = vendorItem?.vendorItemId ?: -1
        return BundleVendorItemVO(productId, itemId, vendorItemId, quantity)
    }
}
