/*
 * Ranks each flag by endTimeDelta, largest first; for example, with deltas 10 and 5, the flag with
 * 10 gets 0 and the other gets 1.
 */
package com.telvilia.mobile.domain.livestream.widget.view

class UntilEndOrderGenerator : OrderGenerator {

    private val flags = mutableListOf<FlagView>()
    override fun getOrder(flagView: FlagView): Int {
        if (!flags.contains(flagView)) {
            flags.add(flagView)
        }
        if (flags.size > 1) {
            flags.sortByDescending { it.endTimeDelta }
        }
        return flags.indexOf(flagView)
    }

    override fun removeFlag(flagView: FlagView) {
        flags.remove(flagView)
    }
}
