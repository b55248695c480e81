/*
 * Supplies CreationExtras from the given producer when one is provided and it returns a value;
 * otherwise it falls back to the activity's default creation extras.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PrepareObservingCtaExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
                                        private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer
        return if (factoryPromise != null) {
            factoryPromise.invoke() ?: activity.defaultViewModelCreationExtras
        } else activity.defaultViewModelCreationExtras
    }
}
