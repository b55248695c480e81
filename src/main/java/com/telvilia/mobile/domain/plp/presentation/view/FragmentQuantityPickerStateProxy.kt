/*
 * Relays quantity picker events to the fragment's bottom threshold nudge view: expansion,
 * collapsing with its delay, and enabling.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.QuantityPickerStateProxy

class FragmentQuantityPickerStateProxy(
    private val fragment: ProductListFragment
) : QuantityPickerStateProxy {
    override fun onQuantityPickerExpanded() {
        fragment.binding.bottomThresholdNudge.onQuantityPickerExpanded()
    }

    override fun onQuantityPickerCollapsing(delay: Long) {
        fragment.binding.bottomThresholdNudge.onQuantityPickerCollapsing(delay)
    }

    /**
     * Returns nothing; every call enables the picker on the nudge by passing true.
     */
    override fun isQuantityPickerEnabled() {
        fragment.binding.bottomThresholdNudge.setQuantityPickerEnabled(true)
    }
}
