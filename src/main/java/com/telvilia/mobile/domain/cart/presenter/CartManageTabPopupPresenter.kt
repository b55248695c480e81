/*
 * Runs the manage-tab popup for deleting cart items. loadItems fetches the tab's page, and
 * onItemListLoaded stores it in the model; each selection change then updates the model and
 * redraws the visible rows, the selected count and whether any rows remain. showItems opens a
 * delete confirmation for the visible selected cart ids, and requestSelection sends the deletion.
 * onDeleteSucceeded removes the checked items and closes the popup, and notifyResult tells the
 * listener whether the model recorded a change.
 */
package com.telvilia.mobile.domain.cart.presenter

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.model.CartManageTabPopupModel
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.model.interactor.CartManageTabPopupInteractor
import com.telvilia.mobile.domain.cart.view.CartManageTabPopupInterface
import com.telvilia.mobile.domain.cart.view.CartManageTabPopupListener
import com.telvilia.mobile.domain.cart.widget.CartLifeCycleListener
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CartManageTabPopupPresenter(private val interactor: CartManageTabPopupInteractor):
    MvpBasePresenterModel<CartManageTabPopupInterface, CartManageTabPopupModel>(), CartManageTabPopupInteractor.Callback,
    CartLifeCycleListener {

    private var listener: CartManageTabPopupListener? = null
    private var log: CartLoggingInteractor? = null

    override fun createModel(): CartManageTabPopupModel {
        return CartManageTabPopupModel()
    }

    fun setListener(callback: CartManageTabPopupListener?) {
        this.listener = callback
    }

    /**
     * landingUrl is stored as the model's tabId, which loadItems sends, so this should run before
     * loadItems.
     */
    fun setLogging(landingUrl: String?, logInteractor: CartLoggingInteractor?) {
        model.tabId = landingUrl
        this.log = logInteractor
    }

    fun loadItems() {
        interactor.requestItemList(model.tabId, this)
    }

    fun showItems() {
        view.showDeleteConfirm(model.visibleSelectedCartIds)
    }

    /**
     * Logs a confirmed delete as true, the counterpart of logDismiss's false, and shows progress
     * until onDeleteSucceeded hides it.
     */
    fun requestSelection(selectedIds: Set<Long>) {
        log?.logManageTabDelete(true)
        view.showProgress(true)
        interactor.deleteItems(selectedIds, this)
    }

    fun notifyResult() {
        listener?.onReloadNeeded(model.isChanged)
    }

    fun logDismiss() {
        log?.logManageTabDelete(false)
    }

    fun logCheckedIds() {
        log?.logManageTabSelectedItems(model.visibleSelectedVendorIds)
    }

    fun logSelectAll(isSelected: Boolean) {
        log?.logManageTabSelectAll(isSelected)
    }

    override fun onItemListLoaded(result: CartPageVO?) {
        view.showProgress(false)
        model.cartPage = result
        view.showItems(model.visibleRows, model.visibleSelectedCartIds.size, model.hasRows())
    }

    /**
     * Checked items are dropped from the model before the redraw, so the last rendered rows
     * exclude them; the popup then closes.
     */
    override fun onDeleteSucceeded() {
        model.removeCheckedItems()
        view.showItems(model.visibleRows, model.visibleSelectedCartIds.size, model.hasRows())
        view.showProgress(false)
        view.dismiss()
    }

    /**
     * Without a listener this returns null.
     */
    override fun validateResult(result: JsonResponse?): Boolean? {
        return listener?.onResultReceived(result)
    }

    override fun onError(error: HttpNetworkError?, errorType: String?) {
        view.dismiss()
    }

    fun updateItem(item: CartProductItem, changeIndex: Int) {
        model.updateItemSelection(item)
        view.showItems(model.visibleRows, model.visibleSelectedCartIds.size, model.hasRows())

        // The groupId is looked up from the item's section by cart item id and is null when no
        // section holds the item.
        log?.logManageTabItemCheck(item.checked, item.isOos, item.vendorItemId.toString(), model.getSectionOfItem(item.cartItemId)?.groupId)
    }

    fun updateSection(item: ProductSection) {
        model.toggleSectionSelection(item)
        view.showItems(model.visibleRows, model.visibleSelectedCartIds.size, model.hasRows())

        // Logged as selected when the section still has any selected item after the toggle; a
        // selectedNum of 0 logs false.
        log?.logManageTabSectionCheck(item.selectedNum != 0, item.groupId)
    }

    fun refreshSelection(isSelected: Boolean) {
        model.editMode = isSelected
        view.showItems(model.visibleRows, model.visibleSelectedCartIds.size, model.hasRows())
    }
}
