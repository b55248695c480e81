/*
 * Holds the tooltip manager, a mutable set of visible tooltips and a callback. attachParentView
 * runs that callback on each call, so the creator decides how the parent view is attached.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager

class CartTooltipUIControllerImpl(
    private val tooltipManager: TooltipManager, attachAction: () -> Unit
) : CartTooltipUIController {
    override var visibleTooltipSet: HashSet<Any?> = HashSet<Any?>()
    private val attachAction: () -> Unit

    init {
        this.attachAction = attachAction
    }

    override fun getTooltipManager(): TooltipManager? {
        return tooltipManager
    }

    override fun attachParentView() {
        attachAction()
    }
}
