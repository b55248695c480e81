/*
 * Applies an alignment object to a view holder's view. The alignment becomes a Gravity flag set on
 * LinearLayout or FrameLayout params and on plain TextViews. A "fill" value on either axis becomes
 * weight, stretch or MATCH_PARENT depending on the parent's container type.
 */
package com.telvilia.mobile.commonui.template

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.lego.LegoAlignmentVO
import com.telvilia.mobile.rds.parts.Tag
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout

/**
 * VO에 따라 해당 {@link View}의 Alignment 속성을 적용하는 클래스
 */
object AlignmentHandler {
    private fun applyFill(view: View, vo: LegoAlignmentVO, type: ViewType) {
        vo.horizontal?.let { horizontalAlign ->
            if (horizontalAlign == "fill") {
                // In a horizontal stack, filling the width means taking the remaining space
                // through weight 1 instead of MATCH_PARENT; params of another type are left
                // unchanged.
                if (type == ViewType.HSTACK) {
                    (view.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                } else {
                    view.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT // Fill
                }
            }
        }

        vo.vertical?.let { verticalAlign ->
            if (verticalAlign == "fill") {
                // VSTACK uses weight, FLEXBOX stretches the item through alignSelf, and any other
                // parent gets MATCH_PARENT height.
                when (type) {
                    ViewType.VSTACK -> (view.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                    ViewType.FLEXBOX -> (view.layoutParams as? FlexboxLayout.LayoutParams)?.alignSelf = AlignItems.STRETCH
                    else -> view.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    fun bindAlignment(params: LegoAlignmentVO, viewHolder: ViewHolder<*>, parentViewType: ViewType) {
        val gravity = params.toGravity()
        val view = viewHolder.view

        val viewLayoutParams = view.layoutParams
        when (viewLayoutParams) {
            is LinearLayout.LayoutParams -> viewLayoutParams.gravity = gravity
            is FrameLayout.LayoutParams -> viewLayoutParams.gravity = gravity
        }
        // Runs after gravity is set, and writes its fill settings onto the same layout params
        // object, changing it in place.
        applyFill(view, params, parentViewType)

        // RDS Parts의 Tag를 제외한 TextView에만 gravity를 적용함
        (view as? TextView)?.takeIf { it !is Tag }?.setGravity(gravity)
    }
}
