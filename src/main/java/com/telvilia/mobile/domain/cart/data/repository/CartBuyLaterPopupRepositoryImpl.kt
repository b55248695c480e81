/*
 * Keeps the buy-later popup's state consistent as items are loaded, deleted or moved back to the
 * cart. init copies the view state into the fields. Assigning buyLaterItemList runs
 * mergeItemState, which attaches badges to each item and points chosenItemMap at the new item
 * objects. The request methods call the remote data source and, on success, set the flags, merge
 * the response into callbackData and refresh the count text.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.data.datasource.buylater.CartBuyLaterRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupApiInfo
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupInfo
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.dto.vo.RequestParams
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState

import io.reactivex.rxjava3.core.Single

class CartBuyLaterPopupRepositoryImpl(
        private val remoteDataSource: CartBuyLaterRemoteDataSource
) : CartBuyLaterPopupRepository {

    override var popupInfo: CartBuyLaterPopupInfo? = null
    override var badgeInfo: Map<String, ImageVO>? = null
    override var badgeOrder: Array<String>? = null
    override var groupId: String? = null
    override var selectedCartItemIds: Set<String>? = null
    override var titleText: List<String>? = null
    override var buyLaterCountText: List<String>? = null
    /**
     * The merge runs after the backing field is set because mergeItemState walks buyLaterItemList
     * rather than its argument. Assigning null skips the merge and leaves chosenItemMap untouched.
     */
    override var buyLaterItemList: List<CartBuyLaterPopupItem>? = null
        set(value) {
            field = value
            if (value != null) {
                mergeItemState(value, pendingMoveMap)
            }
        }
    override var callbackData: CartBuyLaterDTO? = null
    override var apiInfo: CartBuyLaterPopupApiInfo? = null
    override var plannedDeliveryDateMap: Map<String, CartPddItem>? = null
    override var itemActivityBadgeMap: Map<String, Map<String?, CartAdditionalBadgeItem>>? = null
    override var needReload: Boolean = false
    override var moveBackItems: Boolean = false
    /**
     * Keyed by vendorItemId, and refreshed to the current list's objects, so a selection survives
     * a list reassignment.
     */
    override val chosenItemMap: MutableMap<Long, CartBuyLaterPopupItem> = mutableMapOf()
    override val deleteList: MutableList<Long> = mutableListOf()
    private var movedItem: CartBuyLaterPopupItem? = null
    private var pendingMoveMap: MutableMap<Long, CartBuyLaterPopupItem>? = null

    /**
     * 사라지거나 이동 된 장바구니 아이템의 체크 여부를 원데이터에 merge한다
     */
    private
    fun mergeItemState(itemState: List<*>?, mergeMap: MutableMap<Long, CartBuyLaterPopupItem>?) {
        buyLaterItemList?.forEach { new ->
            val old = mergeMap?.get(new.vendorItemId)
            // An item found in mergeMap keeps its earlier badge and checked state and is removed
            // from the map, so whatever remains afterwards counts as gone.
            if (mergeMap != null && old != null) {
                new.badgeImageVO = old.badgeImageVO
                new.checked = old.checked
                mergeMap.remove(old.vendorItemId)
            } else {
                plannedDeliveryDateMap?.let { dates ->
                    val deliveryInfo = dates[new.vendorItemId.toString()]
                    // Badges are rebuilt only when the item has a planned delivery entry and badge
                    // images exist; otherwise the item keeps the badges it arrived with.
                    if (deliveryInfo != null && badgeInfo != null) {
                        new.badgeImageVO = getBadgeImage(new, deliveryInfo)
                        new.rdsStyle = true
                        new.additionalBadgeList.clear()
                        // Additional badges are re-added in badgeOrder sequence, each taking its
                        // image from badgeInfo by the same key; a key missing from the item's
                        // activity map is skipped.
                        badgeOrder?.forEach {
                            itemActivityBadgeMap?.get(new.vendorItemId.toString())?.let { badgeInfo ->
                                badgeInfo[it]?.let { badge ->
                                    badge.imageVO = getBadgeImageByBadgeType(it)
                                    new.additionalBadgeList.add(badge)
                                }
                            }
                        }
                    }
                }
            }
            // Only ids that are already chosen are refreshed; no new selection is added here.
            if (chosenItemMap[new.vendorItemId] != null) {
                chosenItemMap[new.vendorItemId] = new
            }
        }
        // Leftover entries are items no longer in the list, so they are deselected and queued in
        // deleteList.
        mergeMap?.forEach {
            chosenItemMap.remove(it.key)
            deleteList.add(it.key)
        }
    }

    override fun cleanMovedItem() {
        movedItem?.let { item ->
            buyLaterItemList?.let {
                // The item is removed only when the list is a MutableList at runtime. Removing it
                // in place bypasses the setter, so no merge runs.
                it as? MutableList<CartBuyLaterPopupItem>?
            }?.let {
                it.remove(item)
            }
        }
    }

    /**
     * The delivery entry's badge type wins and the product's is the fallback. For example, an
     * empty pdd type with product type set gives badgeInfo[product type], and both empty give
     * null.
     */
    fun getBadgeImage(productItem: CartProductItem, pddItem: CartPddItem): ImageVO? {
        var badgeType = pddItem.badgeType
        if (badgeType == null || badgeType.isEmpty())
            badgeType = productItem.badgeType
        return if (badgeType == null || badgeType.isEmpty())
            null
        else
            badgeInfo?.get(badgeType)
    }

    fun getBadgeImageByBadgeType(badgeType: String?): ImageVO? {
        return if (badgeType == null || badgeType.isEmpty())
            null
        else
            badgeInfo?.get(badgeType)
    }

    override fun getDeleteBuyLaterUrl(): String? = apiInfo?.deleteBuyLaterUrl

    override fun getMoveBackUrl(): String? = apiInfo?.moveBackUrl

    override val isAllChecked: Boolean
        get() {
            // With no items and nothing chosen the sizes match, so this guard keeps that case
            // false. With 3 items, 3 chosen gives true and 2 chosen gives false.
            if (chosenItemMap.isEmpty()) return false
            return (buyLaterItemList != null
                    && chosenItemMap.size == buyLaterItemList?.size)
        }

    /**
     * Badge, delivery and order fields are assigned before buyLaterItemList because its setter
     * reads them while merging.
     */
    override fun init(params: ShowBuyLaterPopupViewState) {
        popupInfo = params.popupInfo
        badgeInfo = params.badgeInfo
        badgeOrder = params.badgeOrder
        groupId = params.groupId
        selectedCartItemIds = params.selectItemsId
        itemActivityBadgeMap = params.popupInfo?.itemActivityBadgeMap
        plannedDeliveryDateMap = params.popupInfo?.plannedDeliveryDateMap
        buyLaterItemList = params.popupInfo?.cartItemList
        buyLaterCountText = params.popupInfo?.buyLaterCountText
        titleText = params.popupInfo?.titleText
        apiInfo = params.popupInfo?.apiInfo
    }

    override fun requestDeleteItems(
            url: String,
            payload: RequestParams.DeleteCartBuyLaterPopupItemPayload
    ): Single<CartBuyLaterDTO> =
        remoteDataSource.deleteItems(url, payload).doOnSuccess {
            needReload = true
            // The first response becomes callbackData, and later ones are merged into it.
            callbackData?.apply { merge(it) } ?: run { callbackData = it }
            buyLaterCountText = it.buyLaterCountText
            // 체크된 아이템은 삭제 목록에 넣고, 체크되지 않은 아이템만 남긴다
            buyLaterItemList = buyLaterItemList?.run {
                val filteredList = ArrayList<CartBuyLaterPopupItem>(buyLaterItemList?.size ?: 0)
                val itemList = buyLaterItemList ?: return@run null
                // Example: with A and C checked and B unchecked, the ids of A and C go to
                // deleteList and the list becomes [B]. The assignment then runs the setter's merge
                // on B.
                for (item: CartBuyLaterPopupItem in itemList) {
                    if (item.checked) {
                        deleteList.add(item.vendorItemId)
                    }
                    if (!item.checked) {
                        filteredList.add(item)
                    }
                }
                return@run filteredList.toList()
            }
            // This is cleared after the reassignment, so every selection is dropped even if the
            // setter has just refreshed it.
            chosenItemMap.clear()
        }

    override fun requestMoveToCart(
            url: String,
            payload: RequestPaginationParams.BuyLaterMoveToCartPayload
    ): Single<CartBuyLaterDTO> =
        remoteDataSource.moveToCart(url, payload).doOnSuccess {
            needReload = true
            // Unlike deletion, this leaves the item list, chosenItemMap and deleteList unchanged.
            moveBackItems = true
            callbackData?.apply { merge(it) } ?: run { callbackData = it }
            buyLaterCountText = it.buyLaterCountText
        }

}
