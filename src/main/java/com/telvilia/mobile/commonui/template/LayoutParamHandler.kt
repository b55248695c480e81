/*
 * Gives a child view fresh layout params whose class matches its parent container type, so that
 * the later size, margin and flex steps in LegoDOM edit params the parent will accept. Vertical
 * stacks and the three framed container types make the child fill the parent's width. Every other
 * parent type makes the child wrap its content in both directions.
 */
package com.telvilia.mobile.commonui.template

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout

// TODO: Consider spawning unique layout params for each viewholder? default to Wrap_content for now.
internal object LayoutParamHandler : Handler<ViewType> {
    /**
     * This replaces whatever params the view already had, so any earlier size or margin set on it
     * is lost, and calling it again resets the view to these defaults.
     */
    override fun invoke(parentViewType: ViewType,
                        viewHolder: ViewHolder<*>) {
        val childView = viewHolder.view
        childView.layoutParams = when (parentViewType) {
            // In a horizontal LinearLayout, children wrap in both directions so they sit side by
            // side at their natural width.
            ViewType.HSTACK -> LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Vertical stack children span the full width and wrap only their height.
            ViewType.VSTACK -> LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ViewType.PRE_MEASURE_CONTAINER -> FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ViewType.BUSINESS_BLUR_IMAGE_CONTAINER -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ViewType.BUSINESS_COUPON_CONTAINER -> FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // ZSTACK children are layered in a FrameLayout at their natural size.
            ViewType.ZSTACK -> FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // FlexboxLayout.LayoutParams is used so that later flex steps can set flex-item fields
            // on these params.
            ViewType.FLEXBOX -> FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            else -> ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
