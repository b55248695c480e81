/*
 * Fallback thumbnail: it ignores the thumbnail and click callback, and each bind calls loadImage
 * with a fixed empty string into the default image view.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import com.telvilia.mobile.domain.search.common.dto.Thumbnail
import com.telvilia.mobile.domain.search.databinding.SearchViewItemThumbnailDefaultBinding

class ThumbnailDefaultImageVH(
    private val binding: SearchViewItemThumbnailDefaultBinding
) : ThumbnailVH(binding) {

    override fun bind(thumbnail: Thumbnail?, eventClick: () -> Unit) {
        val context = binding.root.context
        loadImage(context, "", binding.ivThumbnailDefault)
    }
}
