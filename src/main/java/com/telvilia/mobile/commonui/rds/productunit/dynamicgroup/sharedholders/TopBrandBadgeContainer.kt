/*
 * Shows or hides a top brand badge on topBrandBadgeView. setTopBrandBadge loads the URL, applies
 * visibility and dimming through SupportsOOSStyle, and tags the view for logging as topBrand.
 * hideTopBrandBadge calls setVisible(false) and clears the plain tag.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import android.widget.ImageView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

interface TopBrandBadgeContainer : SupportsOOSStyle {
    val topBrandBadgeView: ImageView

    fun hideTopBrandBadge() {
        topBrandBadgeView.setVisible(false)
        topBrandBadgeView.tag = null
    }

    fun setTopBrandBadge(topBrandBadgeUrl: String, isOOS: Boolean) {
        topBrandBadgeView.apply {
            ImageLoader.requesterFromContext(context).load(topBrandBadgeUrl).into(this)

            updateVisibleStatus(this, isOOS)

            setTag(R.id.logging_key, "badges")
            setTag(R.id.logging_value, "topBrand")
        }
    }
}
