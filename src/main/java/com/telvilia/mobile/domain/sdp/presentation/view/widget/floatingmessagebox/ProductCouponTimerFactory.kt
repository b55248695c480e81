/*
 * Makes ProductCouponTimerView instances for CouponTimerMessageBoxEntity by giving the generic
 * view holder factory a lambda that builds the view from a Context.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox

import android.content.Context
import com.telvilia.mobile.domain.sdp.dto.CouponTimerMessageBoxEntity
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailViewHolderFactory

class ProductCouponTimerFactory : ProductDetailViewHolderFactory<CouponTimerMessageBoxEntity, ProductCouponTimerView>(
    { context: Context -> ProductCouponTimerView(context) }
)
