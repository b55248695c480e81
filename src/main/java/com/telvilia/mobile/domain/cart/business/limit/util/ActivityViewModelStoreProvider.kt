/*
 * Exposes an activity's ViewModelStore as a no-argument function, reading the store again on each
 * invocation.
 */
package com.telvilia.mobile.domain.cart.business.limit.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
