/*
 * Shows categories as circle image-and-name rows through a ListAdapter that diffs submitted lists.
 * A row keeps its identity by category id, and its contents count as unchanged only if the name,
 * styled name, badge and icon url and size all match. Each holder gets both the visible and click
 * callbacks, so the adapter only passes them through.
 */
package com.telvilia.mobile.domain.category.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.databinding.ItemCategoryCircleImageNameBinding

class ServiceCategoryAdapter(private val onItemVisibleAction: (CategoryVO) -> Unit,
                             private val onItemClickAction: (CategoryVO) -> Unit):
    ListAdapter<CategoryVO, CategoryServiceViewHolder>(object : DiffUtil.ItemCallback<CategoryVO>() {
        override fun areItemsTheSame(oldItem: CategoryVO, newItem: CategoryVO): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryVO, newItem: CategoryVO): Boolean {
            val resource = oldItem.resource
            val newResource = newItem.resource
            // Any null old name, badge, resource or icon url makes this false even when the new
            // value is also null. For example, two items that both have no badge count as changed
            // and are rebound on every submit.
            return oldItem.styledName == newItem.styledName
                    && oldItem.name?.contentEquals(newItem.name) == true
                    && oldItem.categoryBadge?.contentEquals(newItem.categoryBadge) == true
                    && resource != null
                    && resource.iconUrl?.contentEquals(newResource?.iconUrl) == true
                    && newResource != null
                    && resource.iconWidth == newResource.iconWidth
                    && resource.iconHeight == newResource.iconHeight
        }
    }) {

    override fun onBindViewHolder(holder: CategoryServiceViewHolder, position: Int) {
        // getItem reads from the list last applied by the differ.
        val dataItem = getItem(position)
        holder.bind(dataItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryServiceViewHolder {
        return CategoryServiceViewHolder(
            ItemCategoryCircleImageNameBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemVisibleAction,
            onItemClickAction
        )
    }
}
