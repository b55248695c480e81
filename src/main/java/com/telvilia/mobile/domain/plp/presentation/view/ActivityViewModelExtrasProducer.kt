/*
 * Supplies CreationExtras for a view model scoped to the host activity: it returns what the
 * optional producer gives, and falls back to the activity's default extras when there is no
 * producer or it returns null.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val creationExtras: CreationExtras
        val function0 = extrasProducer
        val creationExtras2: CreationExtras? = function0?.invoke()
        if (creationExtras2 != null) {
            creationExtras = creationExtras2
        } else {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            val defaultViewModelCreationExtras: CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
            creationExtras = defaultViewModelCreationExtras
        }
        return creationExtras
    }
}
