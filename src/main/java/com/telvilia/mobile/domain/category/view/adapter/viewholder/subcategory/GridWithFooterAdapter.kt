/*
 * Feeds CategoryVO items into GridWithFooterViewHolder rows, and ListAdapter's DiffUtil matches
 * rows by id and compares them by name and icon fields. Every row it creates shares one click
 * callback and one footerVisible flag.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemLeftIconBinding

internal class GridWithFooterAdapter(
    private val onGridFooterClickAction: (CategoryVO) -> Unit
) : ListAdapter<CategoryVO, GridWithFooterViewHolder>(object : DiffUtil.ItemCallback<CategoryVO>() {
    /**
     * Reports unchanged only when the old name is non-null and equal, the old icon URL is non-null
     * and equal, and width and height match. An item whose old icon URL is null is therefore
     * always rebound.
     */
    override fun areContentsTheSame(oldItem: CategoryVO, newItem: CategoryVO): Boolean {
        val oldResource = oldItem.resource
        val newResource = newItem.resource

        return oldItem.name?.contentEquals(newItem.name) == true &&
            oldResource?.iconUrl != null && oldResource.iconUrl.contentEquals(newResource?.iconUrl) &&
            newResource != null &&
            oldResource.iconWidth == newResource.iconWidth &&
            oldResource.iconHeight == newResource.iconHeight
    }

    override fun areItemsTheSame(oldItem: CategoryVO, newItem: CategoryVO): Boolean {
        return oldItem.id == newItem.id
    }
}) {
    // Read only at bind time, and setFooterVisible does not rebind, so rows already bound keep the
    // old value.
    private var footerVisible = true

    override fun onBindViewHolder(holder: GridWithFooterViewHolder, position: Int) {
        holder.bind(getItem(position), footerVisible)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridWithFooterViewHolder {
        return GridWithFooterViewHolder(
            ItemCategoryItemLeftIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onGridFooterClickAction
        )
    }

    fun setFooterVisible(visible: Boolean) {
        this.footerVisible = visible
    }
}
