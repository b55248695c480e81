/*
 * Seller promotion counterpart of PickBadgeViewContainer. setSellerPromotionPickBadge loads the
 * icon into sellerPromotionPickImageView, shows and dims it through SupportsOOSStyle, and adds
 * logging tags. hideSellerPromotionPickBadge sets the view GONE and clears its plain tag.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import android.view.View
import android.widget.ImageView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.image.loader.ImageLoader

interface SellerPromotionPickBadgeViewContainer: SupportsOOSStyle {
    val sellerPromotionPickImageView: ImageView

    fun hideSellerPromotionPickBadge() {
        sellerPromotionPickImageView.visibility = View.GONE
        sellerPromotionPickImageView.tag = null
    }

    fun setSellerPromotionPickBadge(sellerPromotionPickIconUrl: String, isOOS: Boolean) {
        sellerPromotionPickImageView.apply {
            ImageLoader.requesterFromContext(context).load(sellerPromotionPickIconUrl).into(this)

            updateVisibleStatus(this, isOOS)

            setTag(R.id.logging_key, "badges")
            setTag(R.id.logging_value, "sellerPromotionPickIconUrl")
        }
    }
}
