/*
 * Creates the edit-quantity bottom sheet view model, which takes no dependencies, and raises
 * IllegalArgumentException for any class it does not match.
 */
package com.telvilia.mobile.domain.cart.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartEditQuantityBottomSheetViewModel

class CartEditQuantityBottomSheetViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CartEditQuantityBottomSheetViewModel::class.java)) {
            return CartEditQuantityBottomSheetViewModel() as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
