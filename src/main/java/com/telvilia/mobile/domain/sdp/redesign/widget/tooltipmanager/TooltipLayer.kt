package com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager

import android.view.ViewGroup

/**
 * A screen (activity or fragment) that can host tooltips.
 */
interface TooltipLayer {
    /**
     * The view group into which a tagged layer layout is added to hold the tooltips.
     */
    val layerContainer: ViewGroup?

    /**
     * Layout params of the layer layout added to [layerContainer].
     */
    val layerLayoutParams: ViewGroup.LayoutParams?
}
