/*
 * Shows a horizontal row of small rounded product thumbnails that share one click action.
 * submitItems replaces the list and the callback only for a non-empty list, and its visibility
 * call hides the whole row for null or empty input. Every thumbnail calls the same callback
 * without passing which product was tapped.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class CoupangPickPreviewItemProductList @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val items = mutableListOf<LiveProductVO>()
    /**
     * Read when a thumbnail is tapped, so a later submitItems changes what already created cells
     * call.
     */
    private var onClick: (() -> Unit)? = null

    private val listAdapter = object : RecyclerView.Adapter<PreviewCardItemVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewCardItemVH {
            return PreviewCardItemVH(RoundedImageView(parent.context).apply {
                // Each cell is 40 by 40 with 8 of spacing on its right, converted by numberToPx.
                layoutParams = LayoutParams(40.numberToPx(context), 40.numberToPx(context)).apply {
                    setMargins(0, 0, 8.numberToPx(context), 0)
                }
                applyRippleForeground()
                // Attached once when the cell is created rather than on each bind, because the
                // action does not depend on the product.
                ClickHookDispatcher.setOnClickListener(this) {
                    onClick?.invoke()
                }
            })
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: PreviewCardItemVH, position: Int) {
            holder.bind(items[position])
        }
    }

    init {
        layoutManager = LinearLayoutManager(context).apply { orientation = HORIZONTAL }
        adapter = listAdapter
    }

    class PreviewCardItemVH(private val image: RoundedImageView): ViewHolder(image) {

        fun bind(item: LiveProductVO) {
            // The image is nullable, so the URL passed to the loader may be null; the placeholder
            // shows while loading.
            ImageLoader.requesterFromContext(image.context)
                    .load(item.image?.url)
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(image)
        }
    }

    fun submitItems(newItems: List<LiveProductVO>?, onClick: (() -> Unit)?) {
        // For null or empty input the old items and callback stay in the adapter, but the row is
        // hidden below.
        if (!newItems.isNullOrEmpty()) {
            items.clear()
            items.addAll(newItems)
            listAdapter.notifyDataSetChanged()
            this.onClick = onClick
        }
        // Visibility follows the argument, not the stored list. Submitting an empty list after a
        // full one hides the row while the old items remain.
        this.setVisible(!newItems.isNullOrEmpty())
    }
}
