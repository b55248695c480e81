/*
 * Fluent builder for one GuiderTarget that belongs to a given Guider. Each setter writes straight
 * into the target or its tooltips decoration and returns the builder for chaining. build registers
 * the target and returns the guider, and start is build followed by Guider.start.
 */
package com.telvilia.mobile.domain.livestream.widget.guider

import androidx.annotation.IdRes

class GuiderTargetBuilder(
    private val guider: Guider,
    key: String
) {

    /**
     * One instance per builder, so calling build twice passes the same target to the guider again.
     */
    private val target: GuiderTarget = GuiderTarget(key)

    fun setAnchor(refer: AnchorRefer = AnchorRefer.AUTO,
                  edge: AnchorEdge = AnchorEdge.AUTO,
                  align: AnchorAlign = AnchorAlign.AUTO
    ): GuiderTargetBuilder {
        target.tooltipsDecoration.refer = refer
        target.tooltipsDecoration.edge = edge
        target.tooltipsDecoration.align = align
        return this
    }

    fun setOffset(@IdRes anchorId: Int, marginX: Int = 0, marginY: Int = 0): GuiderTargetBuilder {
        target.tooltipsDecoration.anchorId = anchorId
        target.tooltipsDecoration.marginY = marginY
        target.tooltipsDecoration.marginX = marginX
        return this
    }

    fun setEnabled(enabled: Boolean): GuiderTargetBuilder {
        target.enabled = enabled
        return this
    }

    fun setCancelable(cancelable: Boolean): GuiderTargetBuilder {
        target.cancelable = cancelable
        return this
    }

    fun setDurationMillis(millis: Long): GuiderTargetBuilder {
        target.durationMillis = millis
        return this
    }

    fun start(l: GuiderListener) {
        this.build().start(l)
    }

    /**
     * A builder that is never built or started leaves its target unregistered.
     */
    fun build(): Guider {
        guider.addTarget(target)
        return guider
    }
}
