/*
 * Declares the view callbacks HandleBarFragment implements: adding a subscription to the cart,
 * laying out bottom buttons, and showing an e-gift limit error.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.PeriodInfo

interface HandleBarView : ProductDetailBaseView{
    fun addSubscriptionToCart(
        periodInfo: PeriodInfo,
        url: String?
    )

    fun showBottomButtons(bottomButtonInfo: BottomButtonItemDTO?)

    fun showMaxPerEGiftError(number: Int)
}
