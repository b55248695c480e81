/*
 * Supplies ViewModel creation extras when invoked: an assigned extrasProducer takes precedence,
 * otherwise the activity's default extras; activity must be set first.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActiveViewModelExtrasProducer : () -> CreationExtras {
    var extrasProducer: (() -> CreationExtras)? = null
    internal lateinit var activity: ComponentActivity

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
