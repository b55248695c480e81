/*
 * Builds a tooltip view for a guider. A layout id other than NO_ID or 0 is inflated using the
 * guider's view for layout params without attaching it. Otherwise a bare ImageView is made, with
 * drawableId set only when it is nonzero.
 */
package com.telvilia.mobile.domain.livestream.widget.guider

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

open class DefaultTooltipsViewProvider : TooltipsViewProvider {
    override fun createTooltipsView(
        guider: GuiderView,
        layoutId: Int,
        drawableId: Int
    ): View {
        val guiderView = guider.guiderView

        return if (layoutId != View.NO_ID && layoutId != 0) {
            LayoutInflater.from(guiderView.context).inflate(layoutId, guiderView, false)
        } else {
            ImageView(guiderView.context).apply {
                if (drawableId != 0) setImageResource(drawableId)
            }
        }
    }
}
