/*
 * Shows a list of categories as fixed-width square tiles, each with an icon and a title. The list
 * is swapped in whole through submitItems, which rebinds every row. The inner ViewHolder reads
 * onItemClick from the adapter and gets the icon manager and grid listener from
 * onCreateViewHolder. A tap first reports the category id, its click schemas and a 1-based
 * position to onItemClick, then hands the category to the grid listener.
 */
package com.telvilia.mobile.domain.category.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemSquareBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels

class ScrollSquareItemAdapter(
    private val context: Context,
    private val iconManager: CategoryIconManager?,
    private val clickListener: OnCategoryGridItemClickListener?,
    private val onItemClick: ((String, List<EventModel?>?, Int) -> Unit)?
) : RecyclerView.Adapter<ScrollSquareItemAdapter.ViewHolder>() {

    private var items: List<CategoryVO>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every tile is 68dp wide, converted to pixels for the current display; its height wraps
        // the content.
        val itemWidth = dpToPixels(68, context)
        val binding = ItemCategoryItemSquareBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        return ViewHolder(binding, iconManager, clickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull turns a position outside a null or shorter list into null, and bind then does
        // nothing.
        holder.bind(items?.getOrNull(position), position)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return items?.size ?: 0
    }

    fun submitItems(items: List<CategoryVO>?) {
        this.items = items
        // There is no diffing here, so every call redraws all rows.
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: ItemCategoryItemSquareBinding,
        private val iconManager: CategoryIconManager?,
        private val clickListener: OnCategoryGridItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(vo: CategoryVO?, position: Int) {
            // A null item leaves the holder's views and click listener as they were last bound.
            if (vo == null) {
                return
            }
            val url = vo.resource?.iconUrl
            // The fallback drawable is used when there is no icon manager or it gives no id.
            val placeholderResId =
                iconManager?.defaultIconResId() ?: R.drawable.category_icon_default
            if (url.isNullOrEmpty()) {
                // 엑박 방지용
                binding.thumbnail.setImageResource(placeholderResId)
            } else {
                iconManager?.loadIcon(url, binding.thumbnail, placeholderResId)
            }
            binding.title.text = vo.name
            // The listener is set again on each bind, so the captured vo and position always match
            // the latest bind.
            ClickHookDispatcher.setOnClickListener(itemView) {
                onItemClick?.let {
                    // The position is sent 1-based, so the first tile (position 0) reports 1.
                    it(vo.id, vo.loggingVO?.loggingBypass?.clickSchemas, position + 1)
                }
                // This runs after onItemClick, so the id callback always fires before the grid
                // listener sees the tap.
                clickListener?.setOnCategoryItemClick(vo)
            }
        }
    }
}
