/*
 * Hands out the activity's default ViewModel factory on each invocation; activity must be assigned
 * before the first call, or lateinit access throws.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActiveViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    internal lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
