/*
 * Returns the activity's ViewModelStore on each invocation; the lateinit activity must be assigned
 * before the first call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActiveViewModelStoreProducer : () -> ViewModelStore {
    internal lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
