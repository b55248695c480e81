/*
 * Shows a nullable list of CategoryVO as large grid cells, each with a title and an icon. setItems
 * swaps the whole list and redraws every cell. Each bind loads the remote icon through iconManager
 * when the URL is non-empty and otherwise shows the manager's default drawable. A click passes the
 * bound item to the optional listener.
 */
package com.telvilia.mobile.domain.category.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemGridLargeBinding

/*******************************************************************************
 * RecyclerView 그리드 아이템 Adapter
 ******************************************************************************/
class CategoryLargeGridItemAdapter(
    private val context: Context,
    private val iconManager: CategoryIconManager,
    private val clickListener: OnCategoryGridItemClickListener?) :
    RecyclerView.Adapter<CategoryLargeGridItemAdapter.GridViewHolder>() {

    /**
     * Null is treated as an empty list: getItemCount reports 0 and nothing is bound.
     */
    private var items: List<CategoryVO>? = null

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        // getOrNull returns null for a position past the end of the list, and bind then returns
        // without touching the cell.
        holder.bind(items?.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        // Inflates with the context given to the constructor. attachToParent is false because
        // RecyclerView attaches the view itself.
        val view = ItemCategoryItemGridLargeBinding.inflate(LayoutInflater.from(context), parent, false)
        return GridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(items: List<CategoryVO>?) {
        this.items = items
        // No diffing is done, so every visible cell is rebound even when only one item changed.
        notifyDataSetChanged()
    }

    inner class GridViewHolder(
        private val binding: ItemCategoryItemGridLargeBinding
    )  : RecyclerView.ViewHolder(binding.root) {

        fun bind(vo: CategoryVO?) {
            if (vo == null) {
                return
            }
            binding.title.text = vo.name
            @DrawableRes val defDrawable = iconManager.getDefaultIconRes()
            // takeIf turns an empty string into null. For example, iconUrl "" and a missing
            // resource both end up showing the default drawable.
            val iconUrl: String? = vo.resource?.iconUrl?.takeIf { it.isNotEmpty() }

            when {
                (iconUrl != null) -> iconManager.loadIcon(iconUrl, binding.thumbnail, defDrawable)
                else -> binding.thumbnail.setImageResource(defDrawable)
            }

            // Set again on every bind, replacing the previous listener, so a click always reports
            // the item bound last. When clickListener is null, a click does nothing.
            ClickHookDispatcher.setOnClickListener(itemView) { clickListener?.setOnCategoryItemClick(vo) }
        }
    }
}
