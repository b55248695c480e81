/*
 * Shows the sticky view once the target's top reaches the header offset line; an offset of -1
 * means unset, so it never shows.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.view.View

internal class StandardStickyStrategy : StickyStrategy {

    override fun shouldShow(
        targetView: View,
        stickyView: View,
        headerOffset: Int
    ): Boolean {
        if (headerOffset == -1) return false
        return (targetView.top <= headerOffset)
    }

}
