/*
 * Binds FilterShortcut items into image-over-text cells for a RecyclerView. Each cell takes the
 * first IMAGE and the first TEXT content from the shortcut's tops and sizes both views from the
 * image's dimensions. A tap sends the image content's action to the callback supplied by the
 * owner.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.commonui.databinding.CommonItemImageTextSearchBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPx

class RoundedImageTextItemAdapter(
    private val onClickListener: (item: FilterContentAction?) -> Unit
) : RecyclerView.Adapter<RoundedImageTextItemAdapter.VH>() {
    /**
     * Null until setItems is called, which gives an item count of 0.
     */
    private var items: List<FilterShortcut>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(CommonItemImageTextSearchBinding.inflate(LayoutInflater.from(parent.context)), onClickListener)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getOrNull yields null for an out-of-range position, and bind then leaves the cell
        // without content.
        holder.bind(items?.getOrNull(position))
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun setItems(items: List<FilterShortcut>) {
        this.items = items
        notifyDataSetChanged()
    }

    class VH(
        private val binding: CommonItemImageTextSearchBinding,
        private val onClickListener: (item: FilterContentAction?) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(shortcut: FilterShortcut?) {
            val tops = shortcut?.layout?.tops
            val imageContent = tops?.find { it.type == FilterContent.Type.IMAGE }
            val textContent = tops?.find { it.type == FilterContent.Type.TEXT }
            val context = binding.root.context

            // Image dimensions that are missing fall back to 64 dp each before conversion to
            // pixels.
            val imageWidthPx = dpToPx(context, imageContent?.width ?: 64)
            val imageHeightPx = dpToPx(context, imageContent?.height ?: 64)

            binding.apply {
                imageBrand.layoutParams.width =imageWidthPx
                imageBrand.layoutParams.height =imageHeightPx
                // The label takes the image's width, so its text is limited to the width of the
                // image.
                textBrandName.layoutParams.width = imageWidthPx

                ImageLoader.with(imageBrand.context).load(imageContent?.value).centerCrop().into(imageBrand)
                textBrandName.text = textContent?.value
                // Text is shown on one line when the text content gives no maxLines.
                textBrandName.maxLines = textContent?.maxLines ?: 1

                root.setOnClickListener {
                    // Only the image content's action is passed on; a TEXT action is never used,
                    // and a missing action reaches the callback as null.
                    onClickListener(imageContent?.action)
                }
            }

        }
    }
}
