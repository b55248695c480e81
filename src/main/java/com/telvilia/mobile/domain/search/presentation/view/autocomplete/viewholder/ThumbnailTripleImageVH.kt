/*
 * Fills a three-image thumbnail, with one image on top and two below, from the first three entries
 * of productImageList and makes the whole tile run eventClick when tapped.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.common.dto.Thumbnail
import com.telvilia.mobile.domain.search.databinding.SearchViewItemThumbnailTripleBinding

class ThumbnailTripleImageVH(
    private val binding: SearchViewItemThumbnailTripleBinding,
    private val eventListener: EventListener
) : ThumbnailVH(binding) {

    private fun invokeAction(function: () -> Unit, view: View) = function.invoke()

    override fun bind(thumbnail: Thumbnail?, eventClick: () -> Unit) {
        // A null thumbnail or list skips image loading. Otherwise indexes 0 to 2 are read
        // directly, so the list must hold at least three entries.
        thumbnail?.productImageList?.let { imageList ->
            val context = binding.root.context
            // Index 0 goes on top, 1 bottom-left, 2 bottom-right.
            loadImage(context, imageList[0], binding.sivTripleTop)
            loadImage(context, imageList[1], binding.sivTripleLeftBottom)
            loadImage(context, imageList[2], binding.sivTripleRightBottom)
        }

        // The click is set on every bind, whether or not images were loaded.
        ClickHookDispatcher.setOnClickListener(binding.root) { invokeAction(eventClick, it) }
    }
}
