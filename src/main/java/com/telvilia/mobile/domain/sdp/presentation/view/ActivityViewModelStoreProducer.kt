/*
 * Exposes the activity's ViewModelStore through a no-argument function, so ViewModels obtained
 * with it are kept in that activity's store.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        val viewModelStore: ViewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
