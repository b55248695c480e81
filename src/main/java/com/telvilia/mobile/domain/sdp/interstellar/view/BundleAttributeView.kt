/*
 * Declares what a presenter can ask of the bundle attribute screen: show billing, replace or
 * select attribute pages, open an option's detail, start checkout, open URLs or schemes, and
 * control the enabled state, title, bottom button and loading.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.common.model.dto.UpdatableAttributePages
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogData
import com.telvilia.mobile.foundation.mvp.MvpView

interface BundleAttributeView : MvpView {
    fun showBilling(billingPageVO: BillingPageVO)
    /**
     * Receives the same UpdatableAttributePages type that BundleAttributeListFragment reads from
     * its parent's pipe to pick its page and scroll target.
     */
    fun updatePages(attributePage: UpdatableAttributePages)
    fun selectAttributePage(pageIndex: Int)
    fun openAttributeDetail(productId: Long, itemId: Long, vendorItemId: Long, summaryCount: Int, title: String, index: Int, groupIndex: Int)
    fun setEnabled(enable: Boolean)
    fun setTitle(title: List<TextAttributeVO>?)
    fun setBottomButton(buttonVO: ButtonUnitVO?)
    fun loadBundleCheckout(productId: Long, itemId: Long, vendorItemId: Long, billingUrl: String, checkoutUrl: String, bundleInfo: List<BundleInfoVO>?, logData: BundleAttributeLogData?, quantity: Int, isRebuildSdp: Boolean)
    fun hideLoading()
    fun openUrl(url: String)
    fun openScheme(scheme: String)
}
