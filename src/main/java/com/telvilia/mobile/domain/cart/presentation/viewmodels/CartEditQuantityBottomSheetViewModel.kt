/*
 * Holds quantity-editing state for a cart product bottom sheet. setProductItem fixes the item and
 * the upper bound, and validateQuantityInput turns typed text into a view state that carries that
 * bound. changeQuantity emits a one-shot change event only when the value lies within range.
 * onViewCreated, called through CartLifeCycleListener, resets the state to empty and logs an
 * impression. Logging needs both the product item and the logging interactor to be set.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.view.util.CartLifeCycleListener
import com.telvilia.mobile.domain.cart.presentation.viewstate.CartEditQuantityBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ChangeQuantityViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event

class CartEditQuantityBottomSheetViewModel : AutoDisposeViewModel(), CartLifeCycleListener {
    private val _quantityStateLiveData = MutableLiveData<CartEditQuantityBottomSheetViewState>()
    val quantityStateLiveData: LiveData<CartEditQuantityBottomSheetViewState> = _quantityStateLiveData

    private val _changeQuantityLiveData = MutableLiveData<Event<ChangeQuantityViewState>>()
    val changeQuantityLiveData: LiveData<Event<ChangeQuantityViewState>> = _changeQuantityLiveData

    /**
     * The bound stays 100 until setProductItem runs, and it falls back to 100 whenever that call
     * yields no inventory.
     */
    private var maxQuantity = 100
    private var productItem: CartProductItem? = null
    private var loggingInteractor: CartLoggingInteractor? = null

    fun changeQuantity(newQuantity: Int) {
        // Out-of-range values are ignored silently. For example, with maxQuantity 5, both 0 and 6
        // emit nothing, while 3 emits a change event.
        if (newQuantity in 1..maxQuantity) {
            _changeQuantityLiveData.value = Event(ChangeQuantityViewState(newQuantity))
        }
    }

    fun logQuantityChangePopupError(description: String) {
        // Without a product item, no error is logged.
        productItem?.let {
            val vendorId = it.vendorItemId
            loggingInteractor?.logQuantityChangePopupErrorImpression(
                description,
                vendorId
            )
        }
    }

    fun setProductItem(productItem: CartProductItem?) {
        this.productItem = productItem
        this.maxQuantity = productItem?.possibleInventory ?: 100
    }

    fun setLoggingInteractor(loggingInteractor: CartLoggingInteractor?) {
        this.loggingInteractor = loggingInteractor
    }

    fun validateQuantityInput(inputContent: String) {
        val number = inputContent.toIntOrNull()
        val quantityState = when {
            // The length test comes first, so any text of four or more characters counts as too
            // large whatever maxQuantity is. For example, "0005" fails even though it parses to 5,
            // and values above 999 never validate.
            inputContent.length > 3 -> CartEditQuantityBottomSheetViewState.MoreThanMaximumQuantity(
                maxQuantity
            )
            // Text that is not a number, such as "ab" or an empty string, and numbers below 1,
            // such as "-12", all map to the empty-or-zero state.
            number == null || number < 1 -> CartEditQuantityBottomSheetViewState.EmptyOrZeroQuantity(
                maxQuantity
            )
            // With maxQuantity 10, "12" lands here, while "10" falls through as valid.
            number > maxQuantity -> CartEditQuantityBottomSheetViewState.MoreThanMaximumQuantity(
                maxQuantity
            )
            else -> CartEditQuantityBottomSheetViewState.ValidQuantity(
                maxQuantity
            )
        }
        _quantityStateLiveData.value = quantityState
    }

    fun onViewCreated() {
        // The sheet opens in the empty-or-zero state, as if nothing had been entered yet.
        _quantityStateLiveData.value =
            CartEditQuantityBottomSheetViewState.EmptyOrZeroQuantity(
                maxQuantity
            )

        productItem?.let {
            val vendorId = it.vendorItemId
            loggingInteractor?.logQuantityChangePopupImpression(vendorId)
        }
    }
}
