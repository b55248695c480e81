/*
 * Builds the view for one interstitial group row, or returns null for anything that is not a
 * CartInterstitialGroupEntity. Within a group it checks fields in a fixed order: primaryItem, then
 * couponTipList, then couponTip. The first non-null one picks the widget, so a group carrying
 * several is drawn only by the earliest. A group with none of them also gives null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder

import android.content.Context
import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.updateGroupCouponTotals
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CouponTipListView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CouponTipView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.PrimaryItemView
import com.telvilia.mobile.foundation.dto.VO

class CustomTopCreator {

    /**
     * Adds the scrolled value to the entity's local order, so order 3 after a scroll reporting 2
     * becomes 5.
     */
    private fun CommonListEntity.updateOrder(typeCustomTop: Int) {
        (this as VO).toLocalEntity().order += typeCustomTop
    }

    fun createView(item: CommonListEntity, context: Context): View? {
        (item as? CartInterstitialGroupEntity)?.let { group ->
            group.primaryItem?.let {
                return PrimaryItemView(context).apply {
                    bind(it)
                }
            }

            group.couponTipList?.let {
                return CouponTipListView(context).apply {
                    bind(group)
                    setScrolledEventListener { typeCustomTop ->
                        group.updateOrder(typeCustomTop.toInt())
                    }
                }.also {
                    (group as VO).toLocalEntity().ready = false
                }
            }

            group.couponTip?.let {
                // Totals are recomputed on the group before binding, so the view reads current
                // sums; the second bind argument is true only when the group has no header.
                updateGroupCouponTotals(group)
                return CouponTipView(context).apply {
                    bind(it, group.header == null)
                }
            }
        }

        return null
    }
}
