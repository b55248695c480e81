/*
 * Wraps a new RdsMessageBoxView in each holder and binds banner entities into it.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.RdsMessageBoxView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class RdsMessageBoxVHFactory : CommonViewHolderFactory<BannerEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        return VH(
            RdsMessageBoxView(parent.context)
        )
    }

    class VH(private val rdsMessageBoxView: RdsMessageBoxView) : CommonViewHolder<BannerEntity>(rdsMessageBoxView) {

        override fun onBindData(data: BannerEntity?) {
            // A null banner is skipped, so a recycled view keeps showing whatever banner was last
            // bound to it. Non-null data goes straight to the view.
            data?.let {
                rdsMessageBoxView.bindData(it)
            }
        }
    }
}
