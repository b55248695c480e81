/*
 * Feeds coupon cards to a RecyclerView: every holder wraps a freshly built
 * `CouponCarouselItemView`. On each bind the adapter hands over the coupon at that position
 * together with the shared logger, navigator, exposure presenter and exposure strategy it holds.
 * The adapter owns its coupon list, which changes only through `setItems`.
 */
package com.telvilia.mobile.commonui.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.home.coupon.CouponVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger

class CouponCarouselAdapter(
    private var loggerLazy: Lazy<TrackingLogger?>?,
    private var navigatorLazy: Lazy<BasicNavigator?>?,
    private var exposurePresenter: ExposurePresenter?,
    private var exposureStrategy: ExposureStrategyVO?
) : RecyclerView.Adapter<CouponCarouselItemVH>() {

    /**
     * The adapter's own copy; later edits to the caller's list do not reach it.
     */
    private val items = mutableListOf<CouponVO>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponCarouselItemVH {
        val view = CouponCarouselItemView(parent.context)
        return CouponCarouselItemVH(view)
    }

    override fun onBindViewHolder(
        holder: CouponCarouselItemVH,
        position: Int
    ) {
        // isSingleItem is true only when the list holds exactly one coupon, which lets that card
        // stretch to full width.
        holder.bind(
            coupon = items[position],
            loggerLazy = loggerLazy,
            navigatorLazy = navigatorLazy,
            isSingleItem = items.size == 1,
            exposurePresenter = exposurePresenter,
            exposureStrategy = exposureStrategy
        )
    }

    fun setItems(items: List<CouponVO>?) {
        this.items.clear()
        // Null is treated as an empty list, so the carousel is cleared rather than left stale.
        this.items.addAll(items ?: emptyList())
        // Full refresh, because the single-item flag can change for every position.
        notifyDataSetChanged()
    }

    fun setExposureStrategy(exposureStrategy: ExposureStrategyVO?) {
        // No notify is sent, so only holders bound after this call capture the new strategy in
        // their click listener.
        this.exposureStrategy = exposureStrategy
    }

    override fun getItemCount(): Int = items.size
}
