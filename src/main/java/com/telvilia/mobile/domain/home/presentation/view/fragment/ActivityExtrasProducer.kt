/*
 * Supplies creation extras for an activity-scoped view model, preferring a caller's producer when
 * it yields non-null.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    // Uses the given extras when present, otherwise the activity's defaults.
    override fun invoke(): CreationExtras {
        val function = this.extrasProducer
        if (function != null) {
            val extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
