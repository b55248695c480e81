/*
 * Blank spacer row. Its layout is fixed at construction, and bind does nothing, so every divider
 * looks the same.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

internal class RluxSubCategoryDividerViewHolder(context: Context) : RluxSubCategoryViewHolder(View(context)) {
    init {
        // Sets full width and 24dp height in init, because bind never touches the view.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.dpToPxRounded(24)
        )
    }

    override fun bind(item: RluxSubCategoryItem) {
        // do nothing
    }

    companion object
}
