/*
 * Supplies list rows for BrandBannerEntity items: createViewHolder builds a BrandBannerView in
 * code and wraps it in VH. Each bind hands the entity, null included, straight to the view's
 * setData, so the view decides how to show a missing entity.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.search.BrandBannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.BrandBannerView

class BrandBannerViewHolderFactory : CommonViewHolderFactory<BrandBannerEntity> {
    inner class VH(private val bannerView: BrandBannerView) : CommonViewHolder<BrandBannerEntity>(bannerView) {
        override fun bindItem(entity: BrandBannerEntity?) {
            bannerView.setData(entity)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BrandBannerEntity> {
        // The view is created in code rather than inflated against the parent, so its size is set
        // here explicitly: full parent width, content height.
        return VH(BrandBannerView(parent.context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }
}
