/*
 * A RecyclerView adapter that draws one tile per shortcut. Each tile uses the first IMAGE and the
 * first TEXT entries of the shortcut's top contents. The image is sized from that content's
 * dimensions and loaded center-cropped. Tapping the tile passes the image content's action to the
 * callback. setShortcuts replaces the whole list and redraws every row.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.databinding.ItemImageTextLabelSearchBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RoundedImageTextItemAdapter(
    private val clickListener: (FilterContentAction?) -> Unit
) : RecyclerView.Adapter<RoundedImageTextItemAdapter.VH>() {

    private var shortcuts: List<FilterShortcut>? = null

    fun setShortcuts(newShortcuts: List<FilterShortcut>) {
        shortcuts = newShortcuts
        // The whole list is replaced, so every row is rebound rather than only the changed ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return shortcuts?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemImageTextLabelSearchBinding.inflate(LayoutInflater.from(parent.context))
        return VH(binding, clickListener)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A position outside the list gives null, which binds an empty tile at the default size.
        val shortcut = shortcuts?.getOrNull(position)
        holder.bindShortcut(shortcut)
    }

    class VH(
        private val binding: ItemImageTextLabelSearchBinding,
        private val clickListener: (FilterContentAction?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindShortcut(shortcut: FilterShortcut?) {
            val topContents = shortcut?.layout?.tops

            val imageContent = topContents?.firstOrNull { it.type == FilterContent.Type.IMAGE }
            val textContent = topContents?.firstOrNull { it.type == FilterContent.Type.TEXT }

            val context = binding.root.context
            // A missing width or height falls back to 40dp. For example, width 56 with no height
            // gives a 56dp by 40dp image.
            val itemWidth = context.dpToPxRounded(imageContent?.width ?: 40)
            val itemHeight = context.dpToPxRounded(imageContent?.height ?: 40)

            // Changes the existing layout params on every bind, so a recycled holder always takes
            // the new shortcut's size.
            binding.itemImage.apply {
                layoutParams.width = itemWidth
                layoutParams.height = itemHeight
            }

            ImageLoader.requesterFromContext(binding.itemImage.context)
                .load(imageContent?.value)
                .centerCrop()
                .into(binding.itemImage)

            binding.itemText.text = textContent?.value

            // The whole tile uses the image content's action, and the text content's action is
            // never read. With no image content, the callback receives null.
            ClickHookDispatcher.setOnClickListener(binding.root) { onContentClick(imageContent, it) }
        }

        private fun onContentClick(content: FilterContent?, view: View) {
            clickListener.invoke(content?.action)
        }
    }
}
