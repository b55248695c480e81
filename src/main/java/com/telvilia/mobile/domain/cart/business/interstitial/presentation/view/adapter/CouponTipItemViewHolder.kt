/*
 * Holds one code-built coupon tip view. Binding fills the view with the tip and sets its width
 * from whether it is the only tip in the list.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CouponTipItemView

class CouponTipItemViewHolder(private val tipView: CouponTipItemView) : RecyclerView.ViewHolder(tipView) {

    fun bind(data: CouponTipVO, isSingleItem: Boolean) {
        tipView.apply {
            bind(data)
            updateWidth(isSingleItem)
        }
    }
}
