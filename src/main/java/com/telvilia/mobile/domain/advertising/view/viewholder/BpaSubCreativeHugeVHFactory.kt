/*
 * Inflates the huge sub creative layout without attaching it to the parent and narrows its
 * container to the screen width minus 60 dp. The sized view is then wrapped in a SubCreativeVH.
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

class BpaSubCreativeHugeVHFactory : CommonViewHolderFactory<CreativeEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.advertising_common_view_bpa_sub_creative_huge,
            parent,
            false
        ).also {
            val rootView = it.findViewById<View>(R.id.container)
            rootView?.run {
                val offset = Dp.dpToPx(60, parent.context)
                // On a 1080 px screen at density 3, the container becomes 1080 − 180 = 900 px. If
                // no container view is found, the layout's own width stays.
                layoutParams.width = (DisplayMetricsProvider.getScreenWidth(parent.context) - offset)
            }
        }.let {
            SubCreativeVH(it)
        }
    }
}
