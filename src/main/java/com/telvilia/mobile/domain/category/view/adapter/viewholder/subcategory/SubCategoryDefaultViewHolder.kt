package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.content.Context
import android.view.View
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem

/**
 * Default view holder that does not show anything.
 */
internal class SubCategoryDefaultViewHolder(
    context: Context
) : SubCategoryViewHolder(View(context)) {
    /**
     * Binding does nothing, so the bare View shows nothing whatever the item.
     */
    override fun bind(item: SubCategoryItem) = Unit
}
