/*
 * Passes every argument of its bind call straight to the wrapped `CouponCarouselItemView`, which
 * does all the rendering, click wiring and logging.
 */
package com.telvilia.mobile.commonui.widget.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.home.coupon.CouponVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger

class CouponCarouselItemVH(
    private val carouselView: CouponCarouselItemView
) : RecyclerView.ViewHolder(carouselView) {

    fun bind(
        coupon: CouponVO?,
        loggerLazy: Lazy<TrackingLogger?>?,
        navigatorLazy: Lazy<BasicNavigator?>?,
        isSingleItem: Boolean,
        exposurePresenter: ExposurePresenter?,
        exposureStrategy: ExposureStrategyVO?
    ) {
        // The last two arguments are positional and line up with `exposurePresenter` and
        // `exposureStrategy` in the view's parameter order.
        carouselView.bind(
            coupon = coupon,
            loggerLazy = loggerLazy,
            navigatorLazy = navigatorLazy,
            isSingleItem = isSingleItem,
            exposurePresenter,
            exposureStrategy
        )
    }
}
