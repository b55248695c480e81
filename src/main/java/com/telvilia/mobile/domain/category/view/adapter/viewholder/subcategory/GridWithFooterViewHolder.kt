/*
 * Binds one CategoryVO into a left-icon row with title, subname, optional badge, icon and divider,
 * and a tap passes the item to onGridFooterClickAction. The adapter's footerVisible flag and the
 * row's adapter position decide the divider and the icon's left margin.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.databinding.ItemCategoryItemLeftIconBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class GridWithFooterViewHolder(
    private val binding: ItemCategoryItemLeftIconBinding,
    private val onGridFooterClickAction: (CategoryVO) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(vo: CategoryVO, footerVisible: Boolean) {
        binding.title.text = vo.name
        binding.subname.text = vo.subname

        // Hidden first because holders are recycled, so a row whose item has a null or empty badge
        // URL does not keep the previous item's badge.
        binding.categoryBadge.setGone()
        vo.categoryBadge?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.requesterFromContext(itemContext).load(it)
                .placeholder(R.drawable.mark_new_top_red)
                .into(binding.categoryBadge)
            binding.categoryBadge.setVisible()
        }

        val iconUrl = vo.resource?.iconUrl?.takeIf { it.isNotEmpty() }
        if (iconUrl != null) {
            ImageLoader.requesterFromContext(itemContext)
                .load(iconUrl)
                .placeholder(R.drawable.category_icon_default)
                .into(binding.thumbnail)
        } else {
            binding.thumbnail.setImageResource(R.drawable.category_icon_default)
        }

        // True for even adapter positions: 4 % 2 = 0 shows the divider, while 3 % 2 = 1 hides it.
        // NO_POSITION (-1) gives -1, so it counts as false.
        val isLastRow = bindingAdapterPosition % 2 == 0
        binding.divider.setVisible(isLastRow)
        // Only odd-position rows, and only while the footer is hidden, get the 14 dp icon left
        // margin.
        if (!isLastRow && !footerVisible) {
            val marginDp = 14
            (binding.thumbnail.layoutParams as? ViewGroup.MarginLayoutParams?)?.let {
                it.leftMargin = Dp.toPixels(marginDp, binding.thumbnail.context)
                binding.thumbnail.layoutParams = it
            }
        }

        ClickHookDispatcher.setOnClickListener(binding.root) {
            onGridFooterClickAction.invoke(vo)
        }
    }
}
