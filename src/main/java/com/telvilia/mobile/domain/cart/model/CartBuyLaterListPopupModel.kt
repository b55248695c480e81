/*
 * Holds the state of the buy-later list popup: header and footer texts, pagination, the item list,
 * PDD and additional badge lookups, and API URL templates. Assigning items merges the new list
 * with a map of previously shown items, carrying badge and checked state over and recording
 * vanished vendor item ids in deleteItemIds. buildBuyLaterDto later writes those ids into the DTO.
 * The URL builders resolve templates through the lazily obtained network module.
 */
package com.telvilia.mobile.domain.cart.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.CartUrlUtil
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupApiInfo
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem
import com.telvilia.mobile.domain.cart.vo.CartBuyLaterDTO

class CartBuyLaterListPopupModel {
    var header: String? = null
    var headerTexts: MutableList<TextAttributeVO>? = null
    var footerTexts: MutableList<TextAttributeVO>? = null
    var footer: String? = null
    var pagination: CartPaginationModel? = null

    /**
     * The setter stores the list first and then runs applyBadges, which reads pddItems, pagination
     * and additionalBadges, so those must be assigned before items for new rows to get badges.
     */
    var items: MutableList<CartBuyLaterPopupItem>? = null
        set(items) {
            field = items
            items?.let { applyBadges(it, originalItemMap) }
        }
    var pddItems: Map<String, CartPddItem>? = null
    var additionalBadges: Map<String, Map<String, CartAdditionalBadgeItem>>? = null
    var apiInfo: CartBuyLaterPopupApiInfo? = null

    private var pendingItem: CartBuyLaterPopupItem? = null
    val vendorItemMap = mutableMapOf<Long, CartBuyLaterPopupItem>()
    val deleteItemIds = mutableListOf<Long>()

    var buyLaterDto: CartBuyLaterDTO? = null

    var allChecked = false

    var canMoveBack = false

    private var originalItemMap: MutableMap<Long, CartBuyLaterPopupItem>? = null

    /**
     * An item whose vendorItemId is in odMap takes that entry's badge image and checked flag, and
     * the entry is removed from odMap. Other items get a badge only when both a PDD entry and
     * pagination exist. Whatever remains in odMap was absent from the new list, so it is dropped
     * from vendorItemMap and queued for deletion.
     */
    private fun applyBadges(items: MutableList<CartBuyLaterPopupItem>, odMap: MutableMap<Long, CartBuyLaterPopupItem>?) {
        this.items?.forEach { item ->
            val orgItem = odMap?.get(item.vendorItemId)
            if (odMap != null && orgItem != null) {
                item.setBadgeImageVO(orgItem.badgeImageVO)
                item.checked = orgItem.checked
                odMap.remove(orgItem.vendorItemId)
            }


            if (orgItem == null) {
                pddItems?.get(item.vendorItemId.toString())?.let { pddItem ->
                    pagination?.let { pagination ->
                        item.setBadgeImageVO(pagination.getPddImage(item, pddItem))

                        item.setRdsStyle(pagination.isWardrobe)
                        // Cleared before refilling so repeated assignments do not pile up badges;
                        // badges are added in activityBadgeOrder, and keys without a badge for
                        // this item are skipped.
                        item.getAdditionalBadgeList().clear()
                        pagination.activityBadgeOrder.map {
                            additionalBadges?.get(item.vendorItemId.toString())?.get(it)?.apply {
                                imageVO = pagination.getVendorImage(it)
                                item.getAdditionalBadgeList().add(this)
                            }
                        }
                    }
                }
            }

            // Only refreshes ids already tracked, pointing them at the new item instance; new ids
            // are never added here.
            if (vendorItemMap[item.vendorItemId] != null) {
                vendorItemMap[item.vendorItemId] = item
            }
        }

        odMap?.forEach {
            vendorItemMap.remove(it.key)
            deleteItemIds.add(it.key)
        }
    }

    /**
     * Removes by equality from items; a null pendingItem or items leaves everything unchanged.
     */
    fun removePendingItem() {
        pendingItem?.let {
            items?.remove(it)
        }
    }

    /**
     * Returns null when apiInfo or its template is missing; otherwise resolves the template
     * through the network module.
     */
    fun buildDeleteUrl(): String? {
        return apiInfo?.deleteBuyLaterUrl?.let { CartUrlUtil.resolveUrlTemplate(network.get(), it) }
    }

    fun buildMoveBackUrl(): String? {
        return apiInfo?.moveBackUrl?.let { CartUrlUtil.resolveUrlTemplate(network.get(), it) }
    }

    /**
     * Writes the accumulated deleteItemIds into the existing DTO and returns that same instance,
     * or null when no DTO was set.
     */
    fun buildBuyLaterDto(): CartBuyLaterDTO? {
        return buyLaterDto?.apply {
            setDeleteBuyLaterItems(deleteItemIds)
        }
    }

    /**
     * Falls back to a fresh empty set when pagination is null.
     */
    fun getPaginationItemIds(): MutableSet<Long> {
        return pagination?.selectedCartItemIds ?: mutableSetOf<Long>()
    }

    /**
     * Obtained only when get() is called, which happens in the URL builders.
     */
    private val network: ModuleLazy<CoupangNetwork> = ModuleLazy(CommonModule.NETWORK)
}
