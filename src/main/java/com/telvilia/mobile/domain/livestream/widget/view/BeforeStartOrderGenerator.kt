/*
 * Orders FlagViews by start-time delta, and re-sorts on every call.
 */
package com.telvilia.mobile.domain.livestream.widget.view

internal class BeforeStartOrderGenerator : OrderGenerator {

    private val flags = mutableListOf<FlagView>()

    override fun getOrder(flagView: FlagView): Int {
        if (flags.contains(flagView).not()) {
            flags.add(flagView)
        }

        if (flags.size > 1) {
            // A larger delta sorts earlier: with deltas 10 and 5, the flag with 10 gets order 0.
            flags.sortByDescending { it.getStartTimeDelta() }
        }

        return flags.indexOf(flagView)
    }

    override fun removeFlag(flagView: FlagView) {
        flags.remove(flagView)
    }
}
