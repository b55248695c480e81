/*
 * Turns a list of CouponDTO items into rows, each a LiveNoticeCouponItemViewV2 built from the
 * parent's context. The adapter holds one Lazy proxy and hands it to every row when that row is
 * bound, so rows bound before setLazyLiveStreamProxy keep the old value until they are bound
 * again.
 */
package com.telvilia.mobile.domain.livestream.detail.adapter

import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.dto.CouponDTO
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.domain.livestream.widget.view.LiveNoticeCouponItemViewV2

class LiveCouponAdapter : RecyclerAdapter<CouponDTO, RecyclerViewHolder>(0, ArrayList()) {

    private var lazyLiveStreamProxy: Lazy<*>? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LiveNoticeCouponItemViewV2(parent.context))
    }

    override fun onBindViewHolder(helper: RecyclerViewHolder, item: CouponDTO) {
        // For any other view type the safe cast gives null, and both calls below are then skipped
        // instead of throwing.
        val couponItemView = helper.itemView as? LiveNoticeCouponItemViewV2
        couponItemView?.setLazyLiveStreamProxy(lazyLiveStreamProxy)
        couponItemView?.bind(item)
    }

    fun setLazyLiveStreamProxy(lazyLiveStreamProxy: Lazy<*>?) {
        this.lazyLiveStreamProxy = lazyLiveStreamProxy
    }
}
