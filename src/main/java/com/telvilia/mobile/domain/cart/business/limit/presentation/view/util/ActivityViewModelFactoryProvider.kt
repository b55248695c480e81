/*
 * Provides the application's shared AndroidViewModelFactory for an activity assigned after
 * construction. Set activity before invoke, or the lateinit access throws; invoke also fails while
 * the activity has no application.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory = with(activity) {
        requireNotNull(application) {
            "ViewModel can be accessed only when Activity is attached"
        }.run {
            ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
    }
}
