package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator

/**
 * Brand Product Ad FullSize Banner (BpaFullSizeBanner) 의 ViewHolder Factory 입니다.
 *
 * BpaFullSizeBanner 와 연계하여 동작하며, BrandProductAdEntity 를 데이터로 사용합니다.
 * Module Injection 을 통해 필요한 종속성을 주입받습니다.
 */
class BpaFullSizeBannerVHFactory : CommonViewHolderFactory<BrandProductAdEntity> {
    /**
     * ViewHolder 를 생성합니다.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BrandProductAdEntity> {
        val bannerView = BpaFullSizeBannerView(parent.context)
        return VH(bannerView)
    }

    /**
     * createViewHolder() 가 생성한 FullSize Banner 뷰 레이아웃의 ViewHolder 입니다.
     */
    class VH(private val bannerView: BpaFullSizeBannerView) : CommonViewHolder<BrandProductAdEntity>(bannerView) {

        /**
         * Kotlin lazy delays each inject call until the first bind. Later binds reuse the same
         * result.
         */
        private val navigatorLazy = lazy { inject<CreativeNavigator>() }
        private val trackingLoggerLazy = lazy { inject<TrackingLogger>() }

        /**
         * BrandProductAd 를 BpaFullSizeBanner 를 바인딩합니다.
         */
        override fun bindItem(item: BrandProductAdEntity?) {
            // Both dependencies are passed to the view on every bind, before setData and the click
            // listener that may need them.
            bannerView.setLazyTrackingLogger(trackingLoggerLazy.value)
            bannerView.setLazyCreativeNavigator(navigatorLazy.value)

            bannerView.setData(item)
            // Set after setData so the click uses the item that was just bound.
            bannerView.setImageClickListener(item)
        }
    }
}
