/*
 * Holds the state behind the travel handle bar: the current TravelHandleBarVO in the model, the
 * selected list index, and two callbacks supplied from outside. Setting a VO stores it in the
 * model and pushes the title, quantity section, list and nudge to the view in one pass. Selecting
 * an item stores the index and relabels the action button, and the right-button click later reads
 * that same index to choose between the item's help link and the fallback action.
 */
package com.telvilia.mobile.domain.travel.tdp.handlebar.presenter

import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarModel
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO
import com.telvilia.mobile.domain.travel.tdp.handlebar.view.TravelHandleBarView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class TravelHandleBarPresenter : MvpBasePresenterModel<TravelHandleBarView, TravelHandleBarModel>() {

    /**
     * Starts at 0, so a click before any selection uses the first list item.
     */
    private var selectedIndex = 0
    private var fallbackAction: (() -> Unit) = { }
    private var quantityChangeListener: ((Int) -> Unit) = { }

    override fun createModel(): TravelHandleBarModel {
        return TravelHandleBarModel()
    }

    fun selectItem(index: Int) {
        selectedIndex = index
        val handleBarList = self().handleBar?.handleBarList
        // getOrNull stops an out-of-range index from throwing; the index is still stored above,
        // and the button text then stays unchanged.
        val deliveryVo = handleBarList?.getOrNull(index)
        deliveryVo?.let {
            view().updateCTAButtonText(it.rightButtonLabel)
        }
    }

    // Returns true to block the increase when it exceeds the buyable quantity.
    fun validateQuantity(newValue: Int): Boolean {
        // With no VO or no buyableQuantity the elvis yields false, so the increase is allowed.
        // Example: buyable 3 and newValue 4 show the warning with 3 and return true.
        return self().handleBar?.buyableQuantity?.let {
            val value = it.toInt()
            if (newValue > value) {
                view().showPurchaseWarningMessage(value)
                true
            } else {
                false
            }
        } ?: false
    }

    fun notifyQuantityChanged(newValue: Int) {
        quantityChangeListener(newValue)
    }

    // Opens the selected item's help link if present, otherwise runs the fallback action.
    fun onRightButtonClick() {
        val handleBarList = self().handleBar?.handleBarList
        val deliveryVo = handleBarList?.getOrNull(selectedIndex)
        deliveryVo?.rightButtonHelpLink?.takeIf { it.isNotEmpty() }?.let {
            view().moveToSchemeHandler(it)
        } ?: run {
            fallbackAction()
        }
    }

    fun setFallbackAction(action: () -> Unit) {
        fallbackAction = action
    }

    fun setHandleBarVo(travelHandleBarVO: TravelHandleBarVO) {
        self().handleBar = travelHandleBarVO
        updateView()
    }

    fun setQuantityChangeListener(listener: (Int) -> Unit) {
        quantityChangeListener = listener
    }

    protected fun updateView() {
        view().updateTitle(self().handleBar?.title)
        val handleBarVo = self().handleBar
        if (handleBarVo?.showQuantityPicker == true) {
            view().showQuantityLayout()
            view().updateQuantity(handleBarVo.quantity?.toInt() ?: 0)
            view().updateQuantityDescription(handleBarVo.quantityDescription)
        } else {
            view().hideQuantityLayout()
        }
        view().updateHandleBarList(handleBarVo?.handleBarList)
        view().updateHandleBarNudge(handleBarVo?.handleBarNudge)
    }
}
