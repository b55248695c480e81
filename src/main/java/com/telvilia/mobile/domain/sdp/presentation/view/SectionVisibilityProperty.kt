/*
 * Boolean delegate whose assignments drive section logging, and the initial value itself is never
 * logged.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Reports section in/out to the interaction logger whenever the visibility flag changes
class SectionVisibilityProperty(
    initialValue: Boolean,
    private val fragment: ProductDetailFragment
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Reassigning the same value logs nothing: going from true to false logs one onSectionOut,
        // and a second false logs nothing.
        if (oldValue != newValue) {
            if (newValue) {
                fragment.sdpInteractionLogger.onSectionIn("1")
            } else {
                fragment.sdpInteractionLogger.onSectionOut("1")
            }
        }
    }
}
