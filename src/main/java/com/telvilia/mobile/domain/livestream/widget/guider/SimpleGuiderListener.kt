/*
 * Gives every GuiderListener callback an empty body, with onPrepareHighlight() returning false so
 * no target is skipped. Subclasses then override only the callbacks they need.
 */
package com.telvilia.mobile.domain.livestream.widget.guider

import android.graphics.Rect

open class SimpleGuiderListener : GuiderListener {
    override fun onGuideStart(guider: GuiderView) {
    }

    override fun onGuideEnd(guiderView: GuiderView) {
    }

    override fun onPrepareHighlight(
        guider: GuiderView,
        target: GuiderTarget,
        bounds: Rect
    ): Boolean {
        return false
    }

    override fun onHighlightShow(guider: GuiderView, target: GuiderTarget, bounds: Rect) {
    }

    override fun onHighlightDismiss(
        guider: GuiderView,
        target: GuiderTarget,
        dismissType: DismissType
    ) {
    }
}
