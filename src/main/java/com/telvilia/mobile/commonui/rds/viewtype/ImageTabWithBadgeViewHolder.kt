/*
 * Binds an image tab item and also shows a badge image for category tabs that carry a badge URL,
 * hiding the badge in every other case.
 */
package com.telvilia.mobile.commonui.rds.viewtype

import android.view.View
import android.widget.ImageView

import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem
import com.telvilia.mobile.rds.units.imagetab.ImageTabItemDefaultViewHolder

class ImageTabWithBadgeViewHolder(itemView: View) : ImageTabItemDefaultViewHolder(itemView) {

    private val badgeView: ImageView = itemView.findViewById(R.id.hot_badge)

    /**
     * super.bind runs first so the base holder fills the tab before the badge is handled. The else
     * branch resets visibility because a recycled holder may still show a badge from an earlier
     * item.
     */
    override fun bind(item: ImageTabItem) {
        super.bind(item)

        with(item) {
            if (this is CategoryTabVO && this.badgeUrl != null) {
                badgeView.visibility = View.VISIBLE
                imageLoader().load(this.badgeUrl, badgeView)
            } else {
                badgeView.visibility = View.GONE
            }
        }
    }
}
