/*
 * Turns successive scroll positions into a steadied up-or-down direction, which is exposed
 * read-only and starts as NONE.
 */
package com.telvilia.mobile.domain.plp.presentation.view.util

class ScrollDirectionObserver {
    var direction: ScrollDirection = ScrollDirection.NONE
        private set

    private var previousDirection: ScrollDirection = direction
    private var lastPosition = 0

    // The reported direction only changes once two consecutive updates move the same way.
    fun updateScrollPosition(position: Int) {
        val newDirection: ScrollDirection = when {
            lastPosition > position -> ScrollDirection.UP
            lastPosition < position -> ScrollDirection.DOWN
            else -> ScrollDirection.NONE
        }
        // Starting at 0: updating to 10 gives DOWN against a previous NONE, so direction stays
        // NONE; updating to 20 gives DOWN twice in a row and sets DOWN. A repeated position adopts
        // the last raw direction, even after a single reversal.
        if (previousDirection == newDirection || newDirection == ScrollDirection.NONE) {
            direction = if (newDirection != ScrollDirection.NONE) newDirection else previousDirection
        }
        previousDirection = newDirection
        lastPosition = position
    }
}
