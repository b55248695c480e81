/*
 * Shows a tooltip or other anchored view described by a DisplayAnchoredViewVO next to the view
 * carried by a ViewContextWrapper context. handleAction drops a null context, payload or anchorId
 * and any context that is not a wrapper, then hands off to Fallbackable, which picks between an
 * attach-aware path and a direct one. Both paths choose the same call by view kind: widget tooltip
 * for ModularWidget, Lego tooltip for LegoContainerView, generic showAnchoredView otherwise.
 */
package com.telvilia.mobile.commonui.action.processor

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewVO
import com.telvilia.mobile.common.module.Fallbackable
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.isViewContextWrapper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.anchor.attachLegoTooltip
import com.telvilia.mobile.commonui.widgetplatform.anchor.attachWidgetTooltip
import com.telvilia.mobile.commonui.widgetplatform.anchor.showAnchoredView

class DisplayAnchoredViewActionProcessor : CommonActionProcessor<DisplayAnchoredViewVO>() {
    override fun handleAction(context: Context?, vo: DisplayAnchoredViewVO?) {
        if (context == null) return
        // A null payload or a null anchorId ends here, so nothing is shown.
        if (vo?.anchorId != null) {
            processContext(vo, context)
        }
    }

    private fun processContext(vo: DisplayAnchoredViewVO, context: Context) {
        // The cast below relies on this check; a context that is not a wrapper is dropped with no
        // effect.
        if (isViewContextWrapper(context)) {
            processWrappedView(context as ViewContextWrapper, vo)
        }
    }

    private fun processWrappedView(viewContextWrapper: ViewContextWrapper, vo: DisplayAnchoredViewVO) {
        // The first lambda is the attach-aware path and the second the direct one; which runs is
        // decided inside Fallbackable from the two values passed here.
        Fallbackable.runOrFallback(
            true,
            "SPE-9378",
            { anchorWhenAttached(viewContextWrapper, vo) },
            { anchorWrappedView(viewContextWrapper, vo) },
        )
    }

    private fun anchorWrappedView(
        viewContextWrapper: ViewContextWrapper,
        vo: DisplayAnchoredViewVO,
    ) {
        // Calls the attach function straight away, whether or not the view is attached to a
        // window.
        if (viewContextWrapper.view is ModularWidget) {
            (viewContextWrapper.view as ModularWidget).attachWidgetTooltip(vo)
        } else if (viewContextWrapper.view is LegoContainerView) {
            (viewContextWrapper.view as LegoContainerView).attachLegoTooltip(vo)
        } else {
            viewContextWrapper.showAnchoredView(vo)
        }
    }

    // Anchors right away if the view is attached, otherwise waits for the first attach
    private fun anchorWhenAttached(
        viewContextWrapper: ViewContextWrapper,
        vo: DisplayAnchoredViewVO,
    ) {
        if (viewContextWrapper.view is ModularWidget) {
            // When the view is already attached, the tooltip goes on at once; otherwise the
            // listener defers it to the next attach.
            if (ViewCompat.isAttachedToWindow(viewContextWrapper.view)) {
                (viewContextWrapper.view as ModularWidget).attachWidgetTooltip(vo)
            } else {
                viewContextWrapper.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // The listener removes itself first, so a later detach and re-attach does
                        // not show the tooltip a second time.
                        viewContextWrapper.view.removeOnAttachStateChangeListener(this)
                        (viewContextWrapper.view as ModularWidget).attachWidgetTooltip(vo)
                    }

                    // A detach before the first attach leaves the listener registered, so the
                    // tooltip still appears on the next attach.
                    override fun onViewDetachedFromWindow(view: View) {
                        // No-op
                    }
                })
            }
        } else if (viewContextWrapper.view is LegoContainerView) {
            if (ViewCompat.isAttachedToWindow(viewContextWrapper.view)) {
                (viewContextWrapper.view as LegoContainerView).attachLegoTooltip(vo)
            } else {
                viewContextWrapper.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        viewContextWrapper.view.removeOnAttachStateChangeListener(this)
                        (viewContextWrapper.view as LegoContainerView).attachLegoTooltip(vo)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                        // No-op
                    }
                })
            }
        } else {
            // Same deferral for any other view kind, using the wrapper's generic anchored view.
            if (ViewCompat.isAttachedToWindow(viewContextWrapper.view)) {
                viewContextWrapper.showAnchoredView(vo)
            } else {
                viewContextWrapper.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        viewContextWrapper.view.removeOnAttachStateChangeListener(this)
                        viewContextWrapper.showAnchoredView(vo)
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                        // No-op
                    }
                })
            }
        }
    }
}
