package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.common.scopedmodule.BrandProductAdNavigator
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity

/**
 * Brand Product Ad Card View (BpaCard) 의 ViewHolder Factory 입니다.
 *
 * BpaCardItemView 와 연계하여 동작하며, BrandProductAdEntity 를 데이터로 사용합니다.
 * Module Injection 을 통해 필요한 종속성을 주입받습니다.
 */
class BpaCardVHFactory : CommonViewHolderFactory<BrandProductAdEntity> {
    /**
     * ViewHolder 를 생성합니다.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BrandProductAdEntity> {
        // Each holder gets its own view; its size is set on every bind, not here.
        val view = BpaCardItemView(parent.context)
        return VH(view)
    }

    /**
     * createViewHolder() 가 생성한 BpaCardItemView 의 ViewHolder 입니다.
     */
    class VH(private val cardView: BpaCardItemView): CommonViewHolder<BrandProductAdEntity>(cardView) {

        private val trackingLogger by inject<TrackingLogger>()
        private val navigator by inject<BrandProductAdNavigator>()

        /**
         * BrandProductAd 를 BpaCardItemView 를 바인딩합니다.
         */
        override fun bindItem(item: BrandProductAdEntity?) {
            // Width is chosen on every bind because a reused holder may receive either view type.
            // A null item gets the fixed width.
            if (item?.commonViewType == CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE) {
                cardView.applyFullWidthLayout()
            } else {
                cardView.applyFixedWidthLayout()
            }

            cardView.setData(item)
            // The listener is replaced on each bind so the click uses the item bound now.
            ClickHookDispatcher.setOnClickListener(cardView) {
                // When no navigator is available, the tap does nothing.
                navigator?.landing(item)
            }

            // Runs after setData on every bind, including rebinds of the same item.
            ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, item)
        }
    }
}
