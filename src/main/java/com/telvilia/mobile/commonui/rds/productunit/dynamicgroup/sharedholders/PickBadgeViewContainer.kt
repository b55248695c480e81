/*
 * Default behavior for a holder's pickImageView. setPickBadge loads the icon, shows and dims it
 * through SupportsOOSStyle, and adds a logging key and value. hidePickBadge sets the view GONE and
 * clears its plain tag.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import android.view.View
import android.widget.ImageView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.image.loader.ImageLoader

interface PickBadgeViewContainer: SupportsOOSStyle {
    val pickImageView: ImageView

    fun hidePickBadge() {
        pickImageView.visibility = View.GONE
        pickImageView.tag = null
    }

    fun setPickBadge(pickIconUrl: String, isOOS: Boolean) {
        pickImageView.apply {
            ImageLoader.requesterFromContext(context).load(pickIconUrl).into(this)

            updateVisibleStatus(this, isOOS)

            setTag(R.id.logging_key, "badges")
            setTag(R.id.logging_value, "COU_PICK")
        }
    }
}
