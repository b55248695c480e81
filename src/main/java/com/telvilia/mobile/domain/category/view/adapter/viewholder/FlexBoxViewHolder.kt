/*
 * Binds a category's flexBox model onto a FlexboxLayout through bindDataModelWithOptions, then
 * sets the layout's top and bottom margins from the category's margin. The margin step is posted
 * to the view, so it runs after bind returns and uses whatever layout params the view holds at
 * that moment.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.google.android.flexbox.FlexboxLayout

/**
 * 동적 레이아웃 타입 중 Flexbox 레이아웃을 작성하기 위한 ViewHolder.
 */
class FlexBoxViewHolder(
    private val flexBoxLayout: FlexboxLayout,
    iconManager: CategoryIconManager?,
    listener: OnCategoryGridItemClickListener?
) : CategoryViewHolder(flexBoxLayout, iconManager, listener) {

    override fun bind(vo: CategoryVO?) {
        val viewModel = vo?.flexBox
        flexBoxLayout.bindDataModelWithOptions(viewModel)

        flexBoxLayout.post {
            applyMargins(flexBoxLayout, vo)
        }
    }

    private fun applyMargins(flexBoxLayout: FlexboxLayout, vo: CategoryVO?) {
        // If the params are not margin params, the margins are left untouched. A missing margin or
        // side becomes 0, so vo.margin == null sets both margins to viewToPixels(0).
        val params = (flexBoxLayout.layoutParams as? ViewGroup.MarginLayoutParams) ?: return
        params.topMargin = flexBoxLayout.viewToPixels(vo?.margin?.top ?: 0)
        params.bottomMargin = flexBoxLayout.viewToPixels(vo?.margin?.bottom ?: 0)
        flexBoxLayout.layoutParams = params
    }
}
