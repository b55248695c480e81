/*
 * Declares what a presenter can ask of the bundle billing screen: render header, footer and price
 * groups, set the title and bottom button, hide loading, and open checkout with a URL and
 * BundleBillingData.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributeHeaderFooterVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundlePriceGroupVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.interstellar.BundleBillingData
import com.telvilia.mobile.foundation.mvp.MvpView

interface BundleBillingView : MvpView {
    /**
     * Every argument is nullable, including the list elements, so an implementation has to handle
     * absent sections.
     */
    fun showBillingContent(header: AttributeHeaderFooterVO?, footer: AttributeHeaderFooterVO?,
                           groups: List<BundlePriceGroupVO?>?)
    fun setTitle(title: List<TextAttributeVO>?)
    fun setBottomButton(bottomButton: ButtonUnitVO?)
    fun hideLoading()
    fun openCheckout(checkoutUrl: String, billingData: BundleBillingData)
}
