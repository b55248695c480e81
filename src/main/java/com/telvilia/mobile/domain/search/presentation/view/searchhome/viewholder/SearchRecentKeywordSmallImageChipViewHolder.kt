/*
 * Adds a start icon to the recent-keyword chip, loaded from the item's recentKeywordImage. The
 * base bind first sets the text, colours, delete icon and the stored item used by clicks. This
 * subclass then clears the start icon when there is no image, or loads the image as a bitmap and
 * sets it as the chip's start icon when it arrives.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.databinding.SearchHomeRecentKeywordItemBinding
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchRecentKeywordClickAction
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader

class SearchRecentKeywordSmallImageChipViewHolder (
        private val binding: SearchHomeRecentKeywordItemBinding,
        private val clickAction: (RecentKeywordWithCategoryVO, SearchRecentKeywordClickAction, Int) -> Unit
) : SearchRecentKeywordChipViewHolder(binding, clickAction) {

    override fun bind(vo: RecentKeywordWithCategoryVO, deleteMode: Boolean) {
        // super must run first so the stored item, delete mode, text and colours are set before
        // the icon is handled.
        super.bind(vo, deleteMode)
        if (vo.recentKeywordImage == null) {
            // Clearing the icon is needed because holders are reused; otherwise a chip without an
            // image would keep the previous item's icon.
            binding.chip.setStartIcon(null)
        } else {
            ImageLoader.requesterFromContext(itemContext)
                    .load(vo.recentKeywordImage)
                    .into { bitmap: Bitmap? ->
                        if (bitmap != null) {
                            // Only a non-null bitmap is wrapped, using the item context's
                            // resources so the drawable takes that density. A null result leaves
                            // the start icon as it was.
                            val drawable = BitmapDrawable(itemContext.resources, bitmap)
                            binding.chip.setStartIcon(drawable)
                        }
                    }
        }
    }

}
