/*
 * Sealed base for the sub-category holders, which lets the adapter call bind on any of them. Each
 * subclass casts the item to the type it handles and ignores the rest.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem

sealed class RluxSubCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: RluxSubCategoryItem)
}
