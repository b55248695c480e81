/*
 * Decorates MlpBottomDividerEntity rows with one divider under the item: setOffsets reserves the
 * divider's weight as bottom space, and drawDivider fills that space with the divider color, inset
 * from both sides of the parent by the widget's margin converted from dp to pixels. When dividerVO
 * or its bottom type is null, no space is reserved and nothing is drawn.
 */
package com.telvilia.mobile.domain.mlp.main.view.decorate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.mlp.entity.MlpBottomDividerEntity
import com.telvilia.mobile.foundation.util.view.dpToPixels

class MlpBottomDividerDecoration(context: Context) :
    MlpBaseWidgetDecoration<MlpBottomDividerEntity>(context, MlpBottomDividerEntity::class.java) {

    override fun setOffsets(outRect: Rect, view: View, widget: MlpBottomDividerEntity) {
        val bottomType = widget.dividerVO?.bottom ?: return
        // Left, top and right offsets are zero, so only the bottom gap grows.
        outRect.set(0, 0, 0, getDividerWeight(bottomType))
    }

    override fun drawDivider(canvas: Canvas, view: View, parent: RecyclerView, widget: MlpBottomDividerEntity) {
        val bottomType = widget.dividerVO?.bottom ?: return
        bottomDrawable.setBounds(
            parent.left + widget.margin.dpToPixels(context),
            view.bottom,
            parent.right - widget.margin.dpToPixels(context),
            view.bottom + getDividerWeight(bottomType)
        )
        bottomDrawable.color = getDividerColor(bottomType)
        bottomDrawable.draw(canvas)
    }
}
