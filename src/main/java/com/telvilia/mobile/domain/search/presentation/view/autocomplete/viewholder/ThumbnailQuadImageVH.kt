/*
 * Fills a 2×2 thumbnail grid from the first four entries of productImageList and makes the whole
 * tile run eventClick when tapped.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.common.dto.Thumbnail
import com.telvilia.mobile.domain.search.databinding.SearchViewItemThumbnailQuadBinding

class ThumbnailQuadImageVH(
    private val binding: SearchViewItemThumbnailQuadBinding,
    private val eventListener: EventListener
) : ThumbnailVH(binding) {

    private fun invokeAction(function: () -> Unit, view: View) = function.invoke()

    override fun bind(thumbnail: Thumbnail?, eventClick: () -> Unit) {
        // A null thumbnail or list skips image loading. Otherwise indexes 0 to 3 are read
        // directly, so the list must hold at least four entries.
        thumbnail?.productImageList?.let { imageList ->
            val context = binding.root.context
            // Order is 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
            loadImage(context, imageList[0], binding.sivQuadTopLeft)
            loadImage(context, imageList[1], binding.sivQuadTopRight)
            loadImage(context, imageList[2], binding.sivQuadBottomLeft)
            loadImage(context, imageList[3], binding.sivQuadBottomRight)
        }

        // The click is set on every bind, whether or not images were loaded.
        ClickHookDispatcher.setOnClickListener(binding.root) { invokeAction(eventClick, it) }
    }
}
