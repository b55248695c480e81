/*
 * Contract the presenter uses to drive the option screen: deliver the items, show an error popup
 * or a restock result, and close the screen.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface BundleSetOptionView : MvpView {
    fun showBundleItems(bundleItems: List<BundleSetListItem.BundleListItemVO>)
    fun showErrorPopup()
    fun showRestockResult(response: SdpRestockVO)
    fun close()
}
