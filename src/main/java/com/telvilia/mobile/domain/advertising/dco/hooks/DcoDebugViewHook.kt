/*
 * Adds a debug overlay with each item's logging data when bit 16384 of the ENG_MODE module is set.
 * A newly created container is wrapped, unless it is a ZStack, in a DcoConstraint that holds the
 * original view and a DcoDebugView stretched over it. Later decorating and update calls push new
 * logging values to the overlay and the wrapper. The bit is read on every call, so changing it
 * affects later calls only.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.ads.dco.core.contract.DcoHook
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property
import com.telvilia.mobile.ads.dco.ui.DcoContainer
import com.telvilia.mobile.ads.dco.ui.component.DcoConstraint
import com.telvilia.mobile.ads.dco.ui.component.ZStack
import com.telvilia.mobile.ads.dco.util.isProductView
import com.telvilia.mobile.ads.dco.util.toHashMapOrNull
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.domain.advertising.util.toLoggingVO
import com.telvilia.mobile.domain.advertising.view.widget.DcoDebugView
import com.telvilia.mobile.duplo.ModuleManager

class DcoDebugViewHook : DcoHook {

    /**
     * Returns the view the caller should insert into the parent: the new DcoConstraint for
     * ordinary containers, or the original view for a ZStack.
     */
    private fun wrapWithDebugView(
        context: DcoLayoutInflater.InflaterContext,
        parent: View?,
        dcoItemView: DcoContainer,
        item: DcoItem): View {
        val dcoContext = dcoItemView.view().context
        var dcoView = dcoItemView.view()
        var dcoContainer: DcoContainer = dcoItemView
        val dvb = DcoDebugView(dcoContext)

        // Logging that cannot be converted leaves the debug view's logging unset.
        item.logging?.let {
            val logging = it.toLoggingVO()
            logging?.let {
                dvb.logging = it
            }
        }

        dcoItemView.debugView = dvb

        // Containers other than ZStack are wrapped in a DcoConstraint so the debug overlay can sit on top
        if (dcoItemView !is ZStack) {
            val constraint = DcoConstraint(dcoItemView.view().context)
            dcoView = constraint
            constraint.layoutParams = dcoItemView.view().layoutParams

            // Weighted children of a LinearLayout get their weighted dimension set to
            // match-parent. Example: weight 1 and width 0 in a horizontal parent becomes width
            // MATCH_PARENT. In a vertical parent the height becomes MATCH_PARENT, and the width of
            // 0 turns into WRAP_CONTENT below.
            dcoView.layoutParams.run {
                if (dcoView.layoutParams is LinearLayout.LayoutParams &&
                    (dcoView.layoutParams as LinearLayout.LayoutParams).weight > 0
                ) {
                    if (parent is LinearLayout && parent.orientation == LinearLayout.HORIZONTAL) {
                        dcoView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    } else if (parent is LinearLayout && parent.orientation == LinearLayout.VERTICAL) {
                        dcoView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                }
                if (dcoView.layoutParams.width == 0) {
                    dcoView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            // The wrapper stands in the item's place, so it copies the item's logging and
            // product-view flag and receives the tag.
            constraint.addView(dcoItemView.view())
            constraint.logging = dcoItemView.logging
            constraint.isProductView = dcoItemView.isProductView
            context.applyTag(parent, dcoView, item)
            dcoContainer = constraint
        }
        // The overlay uses zero-size MATCH_CONSTRAINT bounds tied to all four parent edges, so it
        // fills the container. Added last, it sits above the content. The cast relies on the
        // container being a ViewGroup.
        dcoContainer.debugView = dvb
        (dcoContainer as ViewGroup).addView(dvb,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        )
        return dcoView
    }

    /**
     * The overlay is found either as the view's parent or through the container's debugView, and
     * the raw map also goes to a DcoConstraint parent. A value that yields no map sets both
     * logging fields to null.
     */
    private fun updateLogging(view: View, value: Any?) {
        val map = value?.toHashMapOrNull()
        val logging = map?.toLoggingVO()
        (view.parent as? DcoConstraint)?.logging = map
        val dcoDebugView = view.parent as? DcoDebugView
        if (dcoDebugView != null) {
            dcoDebugView.logging = logging
        } else {
            (view as? DcoContainer)?.debugView?.let {
                (it as? DcoDebugView)?.logging = logging
            }
        }
    }

    override fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        value: Any?
    ) {
        val isDebugMode = ModuleManager.requireModule<EngModeWrapper>(CommonModule.ENG_MODE)
            .isPrimaryBitSet(16384)
        // Only the "logging" reference path is handled; this hook ignores other properties.
        when (referencePath) {
            "logging" -> {
                if (isDebugMode && view != null) {
                    updateLogging(view, value)
                    return
                }
            }
        }

    }

    override fun update(dcoInflaterContext: DcoLayoutInflater.InflaterContext, view: View?, dcoItem: DcoItem) {
        val isDebugMode = ModuleManager.requireModule<EngModeWrapper>(CommonModule.ENG_MODE)
            .isPrimaryBitSet(16384)
        // Re-applies the item's current logging on each update, so the overlay follows rebound
        // items.
        val value = dcoItem.logging
        if (isDebugMode && view != null) {
            updateLogging(view, value)
            return
        }
    }

    override fun onDcoViewCreated(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        dcoItem: DcoItem,
        parent: View?,
        view: View?
    ): View? {
        val isDebugMode = ModuleManager.requireModule<EngModeWrapper>(CommonModule.ENG_MODE)
            .isPrimaryBitSet(16384)
        // Views that are not containers, items without logging, or a cleared mode bit fall through
        // to the interface's default handling.
        return if (view is DcoContainer && isDebugMode && dcoItem.logging != null) {
            wrapWithDebugView(dcoInflaterContext, parent, view, dcoItem)
        } else {
            super.onDcoViewCreated(dcoInflaterContext, dcoItem, parent, view)
        }
    }
}
