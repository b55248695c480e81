/*
 * Creates LoyaltyPopupWebViewModel with no arguments for any requested class it can be assigned
 * to.
 */
package com.telvilia.mobile.domain.loyalty.webview.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.loyalty.webview.presenter.LoyaltyPopupWebViewModel

class LoyaltyPopupWebViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when the requested class is the view model itself or one of its supertypes,
        // such as ViewModel. Any other class falls through to the exception.
        if (modelClass.isAssignableFrom(LoyaltyPopupWebViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoyaltyPopupWebViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
