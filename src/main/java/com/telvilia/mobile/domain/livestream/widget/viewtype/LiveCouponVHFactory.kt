/*
 * Shows a CouponListEntity in a LiveNoticeCouponView. Each holder owns a lazily injected
 * LiveStreamProxy handle and assigns it to the view on every bind before showCoupons, so the view
 * has the proxy whenever it renders. A null entity is still passed to showCoupons.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.CouponListEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.widget.view.LiveNoticeCouponView

class LiveCouponVHFactory : CommonViewHolderFactory<CouponListEntity> {

    class VH(itemView: LiveNoticeCouponView) : CommonViewHolder<CouponListEntity>(itemView) {
        private val couponView = itemView
        /**
         * The holder property delegates to lazyInject, and the value it yields is itself a Lazy
         * handle that is passed to the view unresolved.
         */
        private val lazyLiveStreamProxy: Lazy<LiveStreamProxy> by lazyInject<LiveStreamProxy>()

        override fun bindItem(entity: CouponListEntity?) {
            couponView.run {
                lazyLiveStreamProxy = this@VH.lazyLiveStreamProxy
                showCoupons(entity)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CouponListEntity> {
        val view = LiveNoticeCouponView(parent.context)
        return VH(view)
    }
}
