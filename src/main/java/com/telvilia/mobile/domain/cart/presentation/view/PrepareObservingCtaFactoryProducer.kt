/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PrepareObservingCtaFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
