/*
 * Inflates the medium sub creative layout unattached and sets its container to half of the screen
 * width that remains after 32 dp and a 12 dp gap. The sized view is then wrapped in a
 * SubCreativeVH.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.foundation.util.view.Dp

class BpaSubCreativeMediumVHFactory : CommonViewHolderFactory<CreativeEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.advertising_common_view_bpa_sub_creative_medium,
            parent,
            false
        ).also {
            val rootView = it.findViewById<View>(R.id.container)
            rootView?.run {
                val offset = Dp.dpToPx(32, parent.context)
                val margin = Dp.dpToPx(12, parent.context)
                // On a 1080 px screen at density 3, the width is (1080 − 96 − 36) / 2 = 474 px. A
                // missing container view keeps the layout's own width.
                layoutParams.width = (DisplayMetricsProvider.getScreenWidth(parent.context) - offset - margin) / 2
            }
        }.let {
            SubCreativeVH(it)
        }
    }
}
