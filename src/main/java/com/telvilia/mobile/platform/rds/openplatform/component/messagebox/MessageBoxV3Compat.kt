/*
 * Hosts a message box inflated from a layout with four frame slots (start, content, end, bottom),
 * and draws its own background through one shared BackgroundDrawable. Callers fill a slot with
 * setSlotView. It clears that slot's frame, adds the new view with its layout style, and then
 * either re-aligns the content label to the start icon or widens the end slot's touch area,
 * depending on the slot. applyDiff turns style changes into fill color and corner radius updates
 * on the same drawable. The start and content views are kept in fields so label alignment can be
 * redone whenever either of those slots changes.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible

import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.SlotBasedViewVersion
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.hasDifferentCorners
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.alignTextBaseline
import com.telvilia.mobile.platform.rds.openplatform.internal.util.addToViewGroup
import com.telvilia.mobile.platform.rds.openplatform.internal.util.applyLayoutStyle
import com.telvilia.mobile.platform.rds.openplatform.internal.util.doOnLayout
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

internal class MessageBoxV3Compat @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), SlotBasedViewVersion {
    /**
     * Set as the view background in init, so each fill and radius change from applyDiff redraws
     * the box directly.
     */
    private val backgroundDrawable: BackgroundDrawable =
        BackgroundDrawable(context)

    /**
     * Resolved lazily because the end slot exists only after init inflates the layout; it gives
     * the bounds for the touch delegate.
     */
    private val endSlotContainer by lazy { findViewById<View>(R.id.rds_msgbox_end_slot) }

    init {
        LayoutInflater.from(context).inflate(R.layout.messagebox_v3_1_compat, this, true)

        // Turned off so slot content and its touch area can reach into the padding and past child
        // bounds without being cut off.
        clipToPadding = false
        clipChildren = false

        background = backgroundDrawable
    }

    /**
     * Only the start and content slots are stored, because updateLabelAlignment needs both; end
     * and bottom views are not kept.
     */
    private var startSlotView: ComponentView<*>? = null
    private var contentSlotView: ComponentView<*>? = null

    private fun placeView(
        viewGroup: ViewGroup,
        view: ComponentView<*>?,
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    ) {
        // Each call empties the frame first, so passing null just clears the slot, and a new view
        // replaces the old one rather than stacking on it.
        viewGroup.removeAllViews()
        if (view == null) return
        val layoutParams = FrameLayout.LayoutParams(width, height)
        // The component's layout style, if its state has one, is written into the params before
        // the view is added, so margins and sizing come from the component.
        view.component.state?.let { layoutParams.applyLayoutStyle(context, it) }
        view.addToViewGroup(viewGroup, layoutParams)
    }

    // Extends the end slot's touch area up to the box's top, right and bottom padding.
    private fun setupEndSlotTouchDelegate(slotId: MessageBoxSlot, view: ComponentView<*>?) = when {
        // Waits for the view's layout so the container bounds are final. For example, a container
        // at left 300 with a view margin of 8 and top padding of 12 gives a rectangle left of 292
        // and a top of container.top minus 12.
        slotId == MessageBoxSlot.End && view != null -> view.doOnLayout {
            val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
            setTouchDelegate(
                TouchDelegate(
                    Rect(
                        endSlotContainer.left - (layoutParams?.leftMargin ?: 0),
                        endSlotContainer.top - paddingTop,
                        endSlotContainer.right + paddingRight,
                        endSlotContainer.bottom + paddingBottom,
                    ),
                    view,
                ),
            )
        }

        else -> Unit
    }

    /**
     * The !! needs every slot id to be present in the inflated layout. Label alignment is redone
     * only when the start or content slot changes, and the touch delegate is set only for a
     * non-null end view.
     */
    fun setSlotView(slotId: MessageBoxSlot, view: ComponentView<*>?) {
        val container = when (slotId) {
            is MessageBoxSlot.Start -> findViewById<FrameLayout>(R.id.rds_msgbox_start_slot).also { startSlotView = view }
            is MessageBoxSlot.End -> findViewById<FrameLayout>(R.id.rds_msgbox_end_slot)
            is MessageBoxSlot.Content -> findViewById<FrameLayout>(R.id.rds_msgbox_content_slot).also { contentSlotView = view }
            is MessageBoxSlot.Bottom -> findViewById<FrameLayout>(R.id.rds_msgbox_bottom_slot)
        }!!
        placeView(container, view)
        if (slotId == MessageBoxSlot.Start || slotId == MessageBoxSlot.Content) {
            updateLabelAlignment()
        }
        setupEndSlotTouchDelegate(slotId, view)
    }

    fun applyDiff(diff: Diff<MessageBoxState>, density: Density) {
        // Each changed style arrives with its status. Added and Updated apply the new value, while
        // any other status resets the drawable to a null fill or a zero radius.
        diff.computeChanges<MessageBoxState> { styles }.forEach { (style, change) ->
            when (style) {
                is MessageBoxStyle.BackgroundColor -> when (change) {
                    is Diff.Status.Added, is Diff.Status.Updated -> backgroundDrawable.setFillColor(StateList.toColorStateList(style.value))
                    else -> backgroundDrawable.setFillColor(null)
                }

                is ComponentStyle.Radius -> when (change) {
                    is Diff.Status.Added, is Diff.Status.Updated -> {
                        // The feature control chooses between full per-corner handling and the
                        // fallback that applies one radius.
                        RdsLibraryFeatureControlProvider.getFeatureControl().run ("ECFS-66751", {
                            applyCornerRadius(style, density)
                        }, {
                            applyFallbackCornerRadius(style, density)
                        })
                    }
                    else -> backgroundDrawable.cornerRadius = 0f
                }

                else -> Unit
            }
        }
    }

    private fun applyCornerRadius(
        style: ComponentStyle<*>,
        density: Density
    ) {
        (style as ComponentStyle.Radius).value.run {
            // Radii are passed as x,y pairs in the order top-start, top-end, bottom-end,
            // bottom-start, each converted to pixels with the density; when all corners match, the
            // single top-start radius is used.
            if (hasDifferentCorners()) backgroundDrawable.setCornerRadii(
                floatArrayOf(
                    topStart.toPx(density).value, topStart.toPx(density).value,
                    topEnd.toPx(density).value, topEnd.toPx(density).value,
                    bottomEnd.toPx(density).value, bottomEnd.toPx(density).value,
                    bottomStart.toPx(density).value, bottomStart.toPx(density).value,
                )
            ) else backgroundDrawable.cornerRadius = topStart.toPx(density).value
        }
    }

    private fun applyFallbackCornerRadius(
        style: ComponentStyle<*>,
        density: Density,
    ) {
        // Only the top-start corner is read, so all four corners take its value.
        val cornersBefore11 = (style as ComponentStyle.Radius).value.topStart
        backgroundDrawable.cornerRadius = cornersBefore11.toPx(density).value
    }

    /** Aligns the content label's text baseline with the start slot view when that view is visible and top-aligned. */
    private fun updateLabelAlignment() {
        // Both a start view and a label in the content slot are required; otherwise nothing
        // happens.
        val iconComponent = startSlotView ?: return

        val labelComponent = contentSlotView as? LabelComponentView ?: return

        (iconComponent.component?.state?.getStyle(ComponentStyle.LayoutAlignment::class.java) as? ComponentStyle.LayoutAlignment)?.let {
            // Runs after layout so the start view's position is known. The alignment style must
            // exist and be top, and the real view must be visible.
            if (iconComponent.realView?.isVisible == true && it.value?.isTop == true) doOnLayout {
                // The field is read again inside the callback, so a start view replaced before
                // layout is the one used, and a cleared one skips alignment.
                startSlotView?.let { startView -> labelComponent.alignTextBaseline(startView) }
            }
        }
    }
}
