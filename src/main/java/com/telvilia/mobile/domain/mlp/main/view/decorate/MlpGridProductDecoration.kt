/*
 * Decorates ProductVitaminEntity grid cells of one group: accept() adds a check that the entity's
 * groupType equals the configured groupViewType's value. setOffsets reserves, on each side, the
 * widget's dp margin in pixels plus that side's divider weight, while drawDivider paints only
 * right and bottom dividers. The bottom divider sits below the bottom margin and is widened by the
 * right divider's weight when one was drawn, so the two meet at the corner.
 */
package com.telvilia.mobile.domain.mlp.main.view.decorate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.mlp.extension.getMarginVO
import com.telvilia.mobile.foundation.util.view.dpToPixels

class MlpGridProductDecoration(
    context: Context,
    private val groupViewType: CommonViewType
) : MlpBaseWidgetDecoration<ProductVitaminEntity>(context, ProductVitaminEntity::class.java) {

    override fun accept(widget: ProductVitaminEntity): Boolean {
        return super.accept(widget) && (widget.groupType == groupViewType.value())
    }

    override fun setOffsets(outRect: Rect, view: View, widget: ProductVitaminEntity) {
        val dividerVO = widget.dividerVO ?: return

        val margin = widget.getMarginVO()
        // Missing margin values count as 0, so a widget with no margin gets only divider weights.
        val marginLeft = margin?.left ?: 0
        val marginTop = margin?.top ?: 0
        val marginRight = margin?.right ?: 0
        val marginBottom = margin?.bottom ?: 0

        // For example, a left margin converting to 8 px plus a left divider of weight w gives a
        // left offset of 8 + w.
        val left = marginLeft.dpToPixels(context) + getDividerWeight(dividerVO.left)
        val top = marginTop.dpToPixels(context) + getDividerWeight(dividerVO.top)
        val right = marginRight.dpToPixels(context) + getDividerWeight(dividerVO.right)
        val bottom = marginBottom.dpToPixels(context) + getDividerWeight(dividerVO.bottom)

        outRect.set(left, top, right, bottom)
    }

    override fun drawDivider(canvas: Canvas, view: View, parent: RecyclerView, widget: ProductVitaminEntity) {
        val dividerVO = widget.dividerVO ?: return

        // Records whether the right divider was painted, so the bottom divider can extend under it
        // and fill the corner.
        var drewRight = false
        if (dividerVO.right != DividerType.NONE) {
            rightDrawable.setBounds(view.right, view.top, view.right + getDividerWeight(dividerVO.right), view.bottom)
            rightDrawable.color = getDividerColor(dividerVO.right)
            rightDrawable.draw(canvas)
            drewRight = true
        }

        if (dividerVO.bottom != DividerType.NONE) {
            val margin = widget.getMarginVO()
            val marginBottom = margin?.bottom ?: 0
            // Matches setOffsets, which reserved the bottom margin first and the divider weight
            // after it, so the divider is painted in the outer part of that gap.
            val marginOffset = marginBottom.dpToPixels(context)
            val additionalWidth = if (drewRight) getDividerWeight(dividerVO.right) else 0

            bottomDrawable.setBounds(
                view.left,
                view.bottom + marginOffset,
                view.right + additionalWidth,
                view.bottom + marginOffset + getDividerWeight(dividerVO.bottom)
            )
            bottomDrawable.color = getDividerColor(dividerVO.bottom)
            bottomDrawable.draw(canvas)
        }
    }
}
