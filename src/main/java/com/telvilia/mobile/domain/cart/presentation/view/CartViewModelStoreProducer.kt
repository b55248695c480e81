/*
 * Returns the activity's ViewModelStore, so view models stored there are scoped to that activity.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CartViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
