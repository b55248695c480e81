/*
 * A holder whose entire item view is a FlexboxLayout, refilled from the item's top flex box model
 * on each bind.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder

import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter.CouponBarAdapter
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxItems
import com.google.android.flexbox.FlexboxLayout

class CouponTopFlexboxItemVH(
    flexboxLayout: FlexboxLayout,
    listener: CouponBarAdapter.OnCouponClickListener?
) : SimpleCouponVH(flexboxLayout, listener) {

    /**
     * The root view itself is the container, so no child lookup is needed.
     */
    private val flexBox = flexboxLayout
    override fun bind(item: CouponDisplayItemVO, holder: SimpleCouponVH) {
        // Each bind replaces the flex box content with the current item's topFlexBox.
        flexBox.bindFlexBoxItems(item.topFlexBox)
    }
}
