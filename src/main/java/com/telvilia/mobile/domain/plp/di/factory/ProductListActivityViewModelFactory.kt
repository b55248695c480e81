/*
 * Supplies ViewModelProvider with ProductListActivityViewModel instances built by the assisted
 * factory, which takes no arguments.
 */
package com.telvilia.mobile.domain.plp.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListActivityViewModel

class ProductListActivityViewModelFactory(
    private val assistedFactory: ProductListActivityViewModelAssistedFactory
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for the class itself or any of its supertypes; every other class ends
        // in the exception.
        if (modelClass.isAssignableFrom(ProductListActivityViewModel::class.java)) {
            return assistedFactory.create() as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
