/*
 * Supplies list rows for SearchRluxBrandBannerEntity items and ties each banner view to the
 * hosting activity's lifecycle. createViewHolder builds a full-width, content-height
 * RluxBrandBannerView and wraps it in VH. Constructing VH registers an observer so the view's
 * release runs when that activity is destroyed. bindItem only forwards each entity, null included,
 * to setData.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.dto.search.SearchRluxBrandBannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.RluxBrandBannerView
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class RluxBrandBannerViewHolderFactory : CommonViewHolderFactory<SearchRluxBrandBannerEntity> {
    inner class VH(private val bannerView: RluxBrandBannerView) :
        CommonViewHolder<SearchRluxBrandBannerEntity>(bannerView) {

        // Releases the banner when the hosting activity is destroyed.
        private val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                bannerView.release()
            }
        }

        /**
         * Registration happens once per holder at construction, not on each bind. If the context
         * resolves to no activity, or to one that is not a LifecycleOwner, the chain stops at null
         * and this holder never triggers release.
         */
        init {
            ActivityUtil.findActivity(bannerView.context)
                ?.let { activity -> activity as? LifecycleOwner }
                ?.lifecycle?.addObserver(observer)
        }

        override fun bindItem(entity: SearchRluxBrandBannerEntity?) {
            bannerView.setData(entity)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SearchRluxBrandBannerEntity> {
        return VH(RluxBrandBannerView(parent.context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }
}
