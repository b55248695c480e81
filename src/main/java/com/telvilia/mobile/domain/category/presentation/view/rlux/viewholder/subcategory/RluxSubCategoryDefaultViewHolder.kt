/*
 * Fallback holder for DEFAULT and unknown view types: an empty plain View that ignores any item it
 * is given.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory

import android.content.Context
import android.view.View
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem

internal class RluxSubCategoryDefaultViewHolder(context: Context) : RluxSubCategoryViewHolder(View(context)) {
    override fun bind(item: RluxSubCategoryItem) {
        // do nothing
    }
}
