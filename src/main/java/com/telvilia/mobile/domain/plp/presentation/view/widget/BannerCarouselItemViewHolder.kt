/*
 * Base type for banner carousel holders. The adapter calls bind with one LinkVO and a flag saying
 * whether the list holds exactly one item.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO

abstract class BannerCarouselItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(linkVO: LinkVO, isSingleBanner: Boolean)
}
