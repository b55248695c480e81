/*
 * Serves as the catch-all decoration for any CommonListEntity, reserving each side's divider
 * weight as an offset and painting dividers in that space. Top and bottom dividers span the
 * parent's full width, while left and right ones span only the view's height. Top and left
 * dividers lie outside the view, above its top and left of its left edge; bottom and right ones
 * begin at its bottom and right edges. When MlpConfig enables skipping and the widget is hidden,
 * neither offsets nor dividers apply; a null dividerVO also leaves the item undecorated.
 */
package com.telvilia.mobile.domain.mlp.main.view.decorate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.isHidden

class MlpWidgetDefaultDecoration(context: Context) :
    MlpBaseWidgetDecoration<CommonListEntity>(context, CommonListEntity::class.java) {

    override fun setOffsets(outRect: Rect, view: View, widget: CommonListEntity) {
        if (MlpConfig.shouldSkipHiddenWidgetDecoration() && widget.isHidden) {
            return
        }

        val dividerVO = widget.dividerVO ?: return
        outRect.set(
            getDividerWeight(dividerVO.left),
            getDividerWeight(dividerVO.top),
            getDividerWeight(dividerVO.right),
            getDividerWeight(dividerVO.bottom)
        )
    }

    override fun drawDivider(canvas: Canvas, view: View, parent: RecyclerView, widget: CommonListEntity) {
        if (MlpConfig.shouldSkipHiddenWidgetDecoration() && widget.isHidden) {
            return
        }

        val dividerVO = widget.dividerVO ?: return

        // A NONE side also has no offset, since getDividerWeight returns 0 for types other than
        // SMALL and MEDIUM.
        if (dividerVO.top != DividerType.NONE) {
            topDrawable.setBounds(
                parent.left,
                view.top - getDividerWeight(dividerVO.top),
                parent.right,
                view.top
            )
            topDrawable.color = getDividerColor(dividerVO.top)
            topDrawable.draw(canvas)
        }

        if (dividerVO.bottom != DividerType.NONE) {
            bottomDrawable.setBounds(
                parent.left,
                view.bottom,
                parent.right,
                view.bottom + getDividerWeight(dividerVO.bottom)
            )
            bottomDrawable.color = getDividerColor(dividerVO.bottom)
            bottomDrawable.draw(canvas)
        }

        if (dividerVO.left != DividerType.NONE) {
            // With a left weight of 2 px and view.left at 100, the band covers x from 98 to 100,
            // exactly the inset setOffsets reserved.
            leftDrawable.setBounds(
                view.left - getDividerWeight(dividerVO.left),
                view.top,
                view.left,
                view.bottom
            )
            leftDrawable.color = getDividerColor(dividerVO.left)
            leftDrawable.draw(canvas)
        }

        if (dividerVO.right != DividerType.NONE) {
            rightDrawable.setBounds(
                view.right,
                view.top,
                view.right + getDividerWeight(dividerVO.right),
                view.bottom
            )
            rightDrawable.color = getDividerColor(dividerVO.right)
            rightDrawable.draw(canvas)
        }
    }
}
