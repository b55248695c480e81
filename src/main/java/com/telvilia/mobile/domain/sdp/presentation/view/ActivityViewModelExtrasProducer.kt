package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * extrasProducer may itself be null; invoke never returns null, so callers need no null check.
 */
class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields null
        val invoke: CreationExtras? = extrasProducer?.invoke()
        return invoke ?: activity.defaultViewModelCreationExtras
    }
}
