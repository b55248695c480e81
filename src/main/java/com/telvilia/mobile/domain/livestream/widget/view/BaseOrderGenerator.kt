/*
 * Gives each FlagView a stable order equal to its first registration index.
 */
package com.telvilia.mobile.domain.livestream.widget.view

internal class BaseOrderGenerator : OrderGenerator {

    private val flags = mutableListOf<FlagView>()

    override fun getOrder(flagView: FlagView): Int {
        if (flags.contains(flagView).not()) {
            flags.add(flagView)
        }

        // Removing a flag shifts later ones down: after A, B, C, removing A gives B order 0.
        return flags.indexOf(flagView)
    }

    override fun removeFlag(flagView: FlagView) {
        flags.remove(flagView)
    }
}
