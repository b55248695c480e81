/*
 * Drives the buy-later popup list. bindPopupInfo fills the model, attachView renders it, and the
 * view's check, delete and move actions update the model's vendorItemMap of selected items before
 * calling the interactor. Results come back through the Callback methods, which merge the returned
 * CartBuyLaterDTO into the model, drop affected items, record their vendor ids in deleteItemIds
 * and redraw. Logging goes to an optional CartLoggingInteractor and is skipped when none is bound.
 */
package com.telvilia.mobile.domain.cart.presenter

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.CartSharedPref
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.CartModule
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupInfo
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.model.CartBuyLaterListPopupModel
import com.telvilia.mobile.domain.cart.model.CartPaginationModel
import com.telvilia.mobile.domain.cart.model.interactor.CartBuyLaterLisPopupInteractor
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.view.CartBuyLaterListPopupInterface
import com.telvilia.mobile.domain.cart.view.CartBuyLaterListPopupListener
import com.telvilia.mobile.domain.cart.vo.CartBuyLaterDTO
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.vo.RequestParams
import com.telvilia.mobile.domain.cart.widget.CartLifeCycleListener
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CartBuyLaterListPopupPresenter(private val interactor: CartBuyLaterLisPopupInteractor)
    : MvpBasePresenterModel<CartBuyLaterListPopupInterface, CartBuyLaterListPopupModel>(), CartBuyLaterLisPopupInteractor.Callback, CartLifeCycleListener {
    private var listener: CartBuyLaterListPopupListener? = null
    private var log: CartLoggingInteractor? = null
    /**
     * Created once per presenter from the cart module; after a successful move it asks the main
     * cart to update for the current sid.
     */
    private var cartHandler: CartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).newCartHandler()

    override fun createModel(): CartBuyLaterListPopupModel {
        return CartBuyLaterListPopupModel()
    }

    /**
     * Renders the whole model: it hides progress, sets the header and count texts, then shows
     * either the empty state or the items. A list holding exactly one item that is already marked
     * isMoveToCart triggers a delayed dismiss of the popup.
     */
    private fun refreshView() {
        view.setProgressVisible(false)
        view.setHeaderText(this.model.headerTexts)
        view.setCountText(this.model.footerTexts)

        model.items.let {
            if (it.isNullOrEmpty()) {
                view.updateEmptyState(true)
            } else {
                view.showItems(model.items)
                view.updateEmptyState(false)
                if (it.size == 1 && it[0].isMoveToCart) {
                    view.dismissDelayed()
                }
            }
        }
    }

    /**
     * Clears the model's pending item before every redraw; checkAll, onItemCheckedChanged, reload
     * and both success callbacks all pass through here.
     */
    protected fun refresh() {
        model.removePendingItem()
        refreshView()
    }

    /**
     * The count sent is the list size before anything is removed; for example, 5 items with 2
     * selected sends 2 ids and a count of 5. Duplicate cartItemIds collapse in the set.
     */
    private fun buildDeletePayload(deleteItems: List<CartBuyLaterPopupItem>): RequestParams.DeleteCartBuyLaterPopupItemPayload {
        val cartItemIds = deleteItems.map { it.cartItemId }.toSet()
        val buyLaterItemsCount = model.items?.size ?: 0
        return RequestParams.DeleteCartBuyLaterPopupItemPayload(model.message, cartItemIds, buyLaterItemsCount)
    }

    /**
     * Built like the delete payload, but it also carries the model's paginationItemIds; a null
     * item list counts as 0.
     */
    private fun buildMoveToCartPayload(movedItems: List<CartBuyLaterPopupItem>): RequestPaginationParams.BuyLaterMoveToCartPayload {
        val cartItemIds = movedItems.map { it.cartItemId }.toSet()
        val buyLaterItemsCount = model.items?.size ?: 0
        return RequestPaginationParams.BuyLaterMoveToCartPayload(model.paginationItemIds, cartItemIds, model.message, buyLaterItemsCount)
    }

    /**
     * Select-all shows checked only when the map is non-empty and its size equals the list size.
     * With 3 items, 3 selected gives true and 2 selected gives false. An empty map, or a null
     * list, gives false.
     */
    private fun updateSelectAllState(vendorItemMap: MutableMap<Long, CartBuyLaterPopupItem>) {
        val size = vendorItemMap.size
        if (size == 0 || size != model.items?.size) {
            view.setCheckAll(false)
        } else {
            view.setCheckAll(true)
        }
    }

    /**
     * Renders immediately on attach, so bindPopupInfo must run before this for the first draw to
     * show the bound data.
     */
    override fun attachView(view: CartBuyLaterListPopupInterface) {
        super.attachView(view)
        refresh()
    }

    /**
     * Delegated to the listener; without one the result is null.
     */
    override fun validateResponse(result: JsonResponse?): Boolean?
    {
        return listener?.isResultValid(result)
    }

    fun setListener(callback: CartBuyLaterListPopupListener?) {
        this.listener = callback
    }

    /**
     * Only stores values and draws nothing. groupId becomes model.message, which every payload and
     * log call sends later, and landingUrl is kept as sessionId.
     */
    fun bindPopupInfo(groupId: String?, cartModel: CartPaginationModel?, popupInfo: CartBuyLaterPopupInfo?, landingUrl: String?, logInteractor: CartLoggingInteractor?) {
        this.model.additionalBadges = popupInfo?.itemActivityBadgeMap
        this.model.message = groupId
        this.model.pagination = cartModel
        this.model.headerTexts = popupInfo?.titleText
        this.model.pddItems = popupInfo?.plannedDeliveryDateMap
        this.model.items = popupInfo?.cartItemList
        this.model.footerTexts = popupInfo?.buyLaterCountText
        this.model.apiInfo = popupInfo?.apiInfo
        this.model.sessionId = landingUrl
        this.log = logInteractor
    }

    /**
     * Gives every item the same checked state and mirrors it into vendorItemMap, keyed by
     * vendorItemId, so items sharing a vendor id take a single map entry.
     */
    fun checkAll(checked: Boolean) {
        model.removePendingItem()
        this.model.items?.apply {
            forEach {
                it.checked = checked

                if (checked) {
                    this@CartBuyLaterListPopupPresenter.model.vendorItemMap[it.vendorItemId] = it
                } else {
                    this@CartBuyLaterListPopupPresenter.model.vendorItemMap.remove(it.vendorItemId)
                }
            }
        }
        refresh()
    }

    /**
     * Redraws first, then records the item's new state in the selection map and recomputes the
     * select-all box from that map.
     */
    fun onItemCheckedChanged(item: CartBuyLaterPopupItem) {
        refresh()
        val vendorItemMap: MutableMap<Long, CartBuyLaterPopupItem> = model.vendorItemMap
        if (item.checked) {
            vendorItemMap[item.vendorItemId] = item
        } else {
            vendorItemMap.remove(item.vendorItemId)
        }
        updateSelectAllState(vendorItemMap)
    }

    /**
     * With nothing selected, only a prompt is shown and no request is made. Otherwise progress is
     * shown until onDeleteSuccess or onError hides it, and the chosen cart ids are logged in map
     * order right after the request is issued.
     */
    fun deleteSelectedItems() {
        if (model.vendorItemMap.isNullOrEmpty()) {
            view.showSelectOneMessage()
        } else {
            view.setProgressVisible(true)

            val cartItemIdSet: MutableSet<Long> = LinkedHashSet()
            val items: MutableList<CartBuyLaterPopupItem> = ArrayList()
            for (entry in model!!.vendorItemMap) {
                items.add(entry.value)
                cartItemIdSet.add(entry.value.cartItemId)
            }

            interactor.requestDeleteBuyLaterItems(model.buildDeleteUrl(), this, buildDeletePayload(items))
            logChosenItems(cartItemIdSet)
        }
    }

    /**
     * Passes isClickSingle as false, which makes onMoveToCartSuccess dismiss the popup after the
     * move.
     */
    fun moveSelectedToCart() {
        model.removePendingItem()
        if (model.vendorItemMap.isNullOrEmpty()) {
            view.showSelectOneMessage()
        } else {
            val cartItemIdSet: MutableSet<Long> = LinkedHashSet()
            val items: MutableList<CartBuyLaterPopupItem> = ArrayList()
            for (entry in model.vendorItemMap) {
                items.add(entry.value)
                cartItemIdSet.add(entry.value.cartItemId)
            }
            moveItemsToCart(items, false)
            logChosenMove(cartItemIdSet)
        }
    }


    /**
     * With isClickSingle true, the popup stays open after success. Progress stays visible until
     * refresh or onError hides it.
     */
    fun moveItemsToCart(list: List<CartBuyLaterPopupItem>, isClickSingle: Boolean) {
        view.setProgressVisible(true)
        model.removePendingItem()
        interactor.requestMoveToCart(model.buildMoveBackUrl(), this, list, isClickSingle, buildMoveToCartPayload(list))
    }

    fun reload() {
        refresh()
    }

    /**
     * Keeps a single buyLaterDto in the model, merging each later result into the first one, and
     * takes the new count text from this response.
     */
    override fun onDeleteSuccess(result: CartBuyLaterDTO?) {
        model.allChecked = true
        if (model.buyLaterDto != null) {
            model.buyLaterDto?.merge(result)
        } else {
            model.buyLaterDto = result
        }
        model.footerTexts = result?.buyLaterCountText
        view.showToast(result?.deleteText)
        // Checked items were deleted: remember their ids and keep only the unchecked ones.
        val deletedList: MutableList<CartBuyLaterPopupItem>?
        deletedList = model.items?.toMutableList()?.let {
            val iterator = it.listIterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.checked) {
                    model.deleteItemIds.add(item.vendorItemId)
                }
                if (!item.checked) {
                    iterator.remove()
                }
            }
            it
        }
        model.items = deletedList
        // The selection map is empty at this point, so updateSelectAllState always unchecks the
        // select-all box here.
        model.vendorItemMap.clear()
        updateSelectAllState(model.vendorItemMap)

        refresh()
        view.setProgressVisible(false)
    }

    override fun onMoveToCartSuccess(
        result: CartBuyLaterDTO?,
        moveToCartItems: MutableList<CartBuyLaterPopupItem>,
        isClickSingleButton: Boolean
    ) {
        // canMoveBack is set only by a move, never by a delete. The main cart is told to update
        // before the popup's model changes.
        model.allChecked = true
        model.canMoveBack = true
        cartHandler.updateCart(CartSharedPref.sid)
        if (model.buyLaterDto != null) {
            model.buyLaterDto?.merge(result)
        } else {
            model.buyLaterDto = result
        }
        model.footerTexts = result?.buyLaterCountText

        view.showToast(result?.managerAllMoveBackText)

        // Each moved item is matched by equality, taken out of the list and the selection map, and
        // its vendor id is added to deleteItemIds.
        for (item in moveToCartItems) {
            model.items?.remove(item)
            model.vendorItemMap.remove(item.vendorItemId)
            model.deleteItemIds.add(item.vendorItemId)
        }

        refresh()

        // Single-item moves keep the popup open, while bulk moves from moveSelectedToCart close
        // it.
        if (!isClickSingleButton) {
            view.dismiss()
        }
    }

    /**
     * Any network failure ends with the popup closed; the error is not shown to the user here.
     */
    override fun onError(error: HttpNetworkError?, errorType: String?) {
        view.setProgressVisible(false)
        view.dismiss()
    }

    /**
     * Every log call passes model.message, the groupId from bindPopupInfo, and does nothing when
     * no logger was bound.
     */
    fun logClose() {
        log?.logBuyLaterPopupClose(model.message)
    }

    fun logCheckChanged(isChecked: Boolean) {
        log?.logBuyLaterCheckAll(isChecked, model.message, "bottom_sheet")
    }

    fun logChosenItems(chosenCartItemIds: Set<Long>) {
        log?.logBuyLaterDeleteChosen(chosenCartItemIds, true, "bottom_sheet", model.message)
    }

    fun logItemChecked(isChecked: Boolean, vendorItemId: Long) {
        log?.logBuyLaterItemCheck(isChecked, model.message, vendorItemId, "bottom_sheet")
    }

    /**
     * Unlike the other log calls, this one uses the screen name cart_bottom_sheet and adds the
     * user id from the device user module.
     */
    fun logItemClick(item: CartBuyLaterPopupItem) {
        log?.logBuyLaterItemClick(item, "cart_bottom_sheet", model.message, ModuleManager.get(CommonModule.DEVICE_USER).getUserId())
    }

    fun logChosenMove(chosenCartItemIds: Set<Long>) {
        log?.logBuyLaterMoveChosen(chosenCartItemIds, true, "bottom_sheet", model.message)
    }
}
