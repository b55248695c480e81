/*
 * Supplies the application-scoped AndroidViewModelFactory for one activity as a no-argument
 * function, resolving it only when invoked.
 */
package com.telvilia.mobile.domain.cart.business.limit.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

internal class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> AndroidViewModelFactory {
    override fun invoke(): AndroidViewModelFactory {
        // The activity's application is null before attachment, so invoking this too early throws.
        return AndroidViewModelFactory.getInstance(
            activity.application
                ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        )
    }
}
