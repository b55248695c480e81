/*
 * Sealed base for sub-category row holders, which limits subclasses to this package and module.
 * Each subclass draws one SubCategoryItem in bind.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem

sealed class SubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: SubCategoryItem)
}
