/*
 * Wraps the activity's default ViewModel factory in a no-argument function so it can be passed
 * wherever a factory producer is expected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducerAlt(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory: ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
