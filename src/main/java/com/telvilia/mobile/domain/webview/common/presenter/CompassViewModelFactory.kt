/*
 * Builds CompassViewModel when ViewModelProvider asks for a class that can hold one, and throws
 * IllegalArgumentException for any other class.
 */
package com.telvilia.mobile.domain.webview.common.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase

class CompassViewModelFactory : ViewModelProvider.Factory {
    private lateinit var directPurchaseUseCase: DirectPurchaseUseCase

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of CompassViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(CompassViewModel::class.java)) {
            return CompassViewModel(directPurchaseUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
