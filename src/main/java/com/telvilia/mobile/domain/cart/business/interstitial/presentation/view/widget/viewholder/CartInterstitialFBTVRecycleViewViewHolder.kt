/*
 * Binds a cart interstitial group entry into a CartIntersitialFBTRecycleViewView inside the common
 * list. bindItem builds the group header and a custom top view, then passes
 * CartInterstitialGroupEntity data on to the view. Exposure is logged by one of two paths, chosen
 * by CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial. With the flag off, the entity logs
 * its coupon exposure during binding. With the flag on, the impression is marked through the
 * TrackingLogger taken from the module container.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.logCouponExposure
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartIntersitialFBTRecycleViewView
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CustomTopCreator

class CartInterstitialFBTVRecycleViewViewHolder(private val view: CartIntersitialFBTRecycleViewView) :
        CommonViewHolder<CommonListEntity>(view) {
    private val headerViewFactory = CommonHeaderViewFactory()
    private val customTopCreator = CustomTopCreator()

    // Resolved lazily from the module container this view holder is attached to
    private val trackingLogger: Lazy<TrackingLogger> by lazy {
        createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
    }

    private val isAbTestDisabled: Boolean
        get() = !CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial()

    private fun setGroupData(data: CartInterstitialGroupEntity) {
        view.setData(data)
    }

    private fun bindGroupHeader(data: CommonListEntity) {
        if (data is GroupBase) {
            // A group whose entity list is null or empty hides the whole view, and
            // updateVisibility(false, true) also sets its bottom margin to 0.
            if (data.entityList.isNullOrEmpty()) {
                updateVisibility(false, true)
            } else {
                data.groupHeader?.let {
                    view.setHeaderView(headerViewFactory.createdHeaderView(view.context, it, null))
                }
            }
        }
    }

    private fun updateVisibility(visibility: Boolean, displayTopMargin: Boolean) {
        val bottomMargin: Int
        val visibilityFlag: Int
        if (visibility) {
            bottomMargin = view.resources.getDimensionPixelSize(R.dimen.horizontal_bottom_margin)
            visibilityFlag = View.VISIBLE
        } else {
            bottomMargin = 0
            visibilityFlag = View.GONE
        }
        view.visibility = visibilityFlag
        // The margin is the horizontal_bottom_margin dimension only when both arguments are true;
        // any other combination gives 0.
        view.setBottomMargin(if (displayTopMargin)
            bottomMargin
        else
            0)
    }

    override fun bindItem(item: CommonListEntity?) {
        item?.let { data ->
            bindGroupHeader(data)
            view.setCustomTopView(customTopCreator.createView(data, itemView.context))

            if (data is CartInterstitialGroupEntity) {
                // isAbTestDisabled is the negation of the flag checked below, so the coupon
                // exposure here and the impression marking below never both run.
                if (isAbTestDisabled) {
                    data.logCouponExposure()
                }
                setGroupData(data)
            }
        }

        if (CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial()) {
            // This branch also runs when item is null. It is the first access that resolves
            // trackingLogger from the module container.
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, item)
        }
    }
}
