/*
 * Sets a view's layout params from an item's size, margin, gravity and weight, choosing the params
 * class its parent container needs. apply creates new params when the view has none and otherwise
 * edits the existing ones in place, so the params type is fixed on first use and later calls only
 * update fields. Margins are always applied with the provider's font scale, which is null when no
 * provider was given. Writing the params back to the view is what makes each change take effect.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.gravity
import com.telvilia.mobile.ads.dco.core.model.margin
import com.telvilia.mobile.ads.dco.ui.DcoFontScaleInfoProvider
import com.telvilia.mobile.ads.dco.ui.component.LinearFlexStack
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.ads.dco.ui.component.ZStack
import com.telvilia.mobile.ads.dco.util.ObjectPool
import com.telvilia.mobile.ads.dco.util.applyMargin
import com.telvilia.mobile.ads.dco.util.combineGravity
import com.google.android.flexbox.FlexboxLayout

internal class LayoutParamsApplier(
    private val fontScaleProvider: DcoFontScaleInfoProvider?
) {
    private fun createFrameLayoutParams(ctx: Context, width: Int, height: Int, dcoItem: DcoItem): ViewGroup.LayoutParams {
        val frameLayoutParams = ObjectPool
            .createLayoutParams(FrameLayout.LayoutParams::class.java, width, height)
            .apply { applyMargin(ctx, dcoItem.margin(), fontScaleProvider?.fontScale) }

        // Gravity is only set when the item defines one; otherwise the params keep whatever
        // gravity they already had.
        dcoItem.gravity()?.combineGravity()?.let { frameLayoutParams.gravity = it }

        return frameLayoutParams
    }

    private fun createLayoutParams(parent: View?, targetView: View, ctx: Context, width: Int, height: Int, weightSum: Float, dcoItem: DcoItem) {
        // Parent checks come first, so a HorizontalScrollView inside a LinearStack gets
        // LinearLayout params, while a scroll view whose parent is none of the three stacks gets
        // FrameLayout params. Every other case gets plain MarginLayoutParams.
        targetView.layoutParams = when {
            parent is LinearStack -> createLinearLayoutParams(ctx, parent, width, height, weightSum, dcoItem)
            parent is LinearFlexStack -> createFlexLayoutParams(ctx, width, height, dcoItem)
            parent is ZStack -> createFrameLayoutParams(ctx, width, height, dcoItem)
            targetView is HorizontalScrollView -> createFrameLayoutParams(ctx, width, height, dcoItem)
            else -> ObjectPool
                .createLayoutParams(ViewGroup.MarginLayoutParams::class.java, width, height)
                .apply { applyMargin(ctx, dcoItem.margin(), fontScaleProvider?.fontScale) }
        }
    }

    private fun createFlexLayoutParams(ctx: Context, width: Int, height: Int, dcoItem: DcoItem): FlexboxLayout.LayoutParams {
        return ObjectPool
            .createLayoutParams(FlexboxLayout.LayoutParams::class.java, width, height)
            .apply { applyMargin(ctx, dcoItem.margin(), fontScaleProvider?.fontScale) }
    }

    private fun createLinearLayoutParams(ctx: Context, parent: LinearStack, width: Int, height: Int, weightSum: Float, dcoItem: DcoItem): LinearLayout.LayoutParams {
        val linearLayoutParams = ObjectPool
            .createLayoutParams(LinearLayout.LayoutParams::class.java, width, height)
            .apply { applyMargin(ctx, dcoItem.margin(), fontScaleProvider?.fontScale) }

        dcoItem.gravity()?.combineGravity()?.let { linearLayoutParams.gravity = it }

        // Without an explicit weight, fill the stack when matching its parent along the orientation
        val weight = if (weightSum == 0f) {
            // -1 is MATCH_PARENT. In a horizontal stack with weightSum 0, width -1 gives weight 1
            // and width 120 gives 0, while any nonzero weightSum such as 2.5 is used as given.
            if (when (parent.orientation) {
                    LinearLayout.HORIZONTAL -> width == -1
                    else -> height == -1
                }
                ) {
                1f
            } else {
                0f
            }
        } else {
            weightSum
        }
        linearLayoutParams.weight = weight

        return linearLayoutParams
    }

    private fun updateLayoutParams(targetView: View, ctx: Context, width: Int, height: Int, weightSum: Float, dcoItem: DcoItem) {
        val layoutParams = targetView.layoutParams
        // Branch order matters because LinearLayout, Flexbox and FrameLayout params are all
        // MarginLayoutParams, so the generic case must come last. Params of any other kind are
        // left unchanged.
        when (layoutParams) {
            is LinearLayout.LayoutParams -> {
                // The parent is read from the view itself rather than passed in. If it is not a
                // LinearStack, weightSum is used as is, even when it is 0.
                val parent = targetView.parent as? LinearStack
                layoutParams.width = width
                layoutParams.height = height
                layoutParams.applyMargin(ctx, dcoItem.margin(), fontScaleProvider?.fontScale)
                dcoItem.gravity()?.combineGravity()?.let { layoutParams.gravity = it }

                val weight = when (parent) {
                    is LinearStack -> {
                        if (weightSum == 0f) {
                            when (parent.orientation) {
                                LinearLayout.HORIZONTAL -> width == -1
                                else -> height == -1
                            }.run {
                                if (this) {
                                    1f
                                } else {
                                    0f
                                }
                            }
                        } else {
                            weightSum
                        }
                    }
                    else -> weightSum
                }

                layoutParams.weight = weight
            }
            is FlexboxLayout.LayoutParams -> {
                layoutParams.width = width
                layoutParams.height = height
                layoutParams.applyMargin(ctx, dcoItem.margin(), fontScaleProvider?.fontScale)
            }
            is FrameLayout.LayoutParams -> {
                layoutParams.width = width
                layoutParams.height = height
                layoutParams.applyMargin(ctx, dcoItem.margin(), fontScaleProvider?.fontScale)

                dcoItem.gravity()?.combineGravity()?.let { layoutParams.gravity = it }
            }
            is ViewGroup.MarginLayoutParams -> {
                layoutParams.width = width
                layoutParams.height = height
                layoutParams.applyMargin(ctx, dcoItem.margin(), fontScaleProvider?.fontScale)
            }
        }
        // Reassigning the same object makes the view request a new layout, which changing fields
        // in place does not do.
        targetView.layoutParams = layoutParams
    }

    fun apply(parent: View?, targetView: View, ctx: Context, width: Int, height: Int, weightSum: Float, dcoItem: DcoItem) {
        // The choice rests only on whether the view already has params, not on the parent, so a
        // view moved to another kind of container keeps its old params class.
        when (targetView.layoutParams) {
            null -> createLayoutParams(parent, targetView, ctx, width, height, weightSum, dcoItem)
            else -> updateLayoutParams(targetView, ctx, width, height, weightSum, dcoItem)
        }
    }
}
