/*
 * Exposes an activity's ViewModelStore as a function value, read from the activity on every
 * invocation.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
