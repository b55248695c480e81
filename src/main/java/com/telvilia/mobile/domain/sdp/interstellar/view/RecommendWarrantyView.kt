/*
 * Operations the warranty bottom sheet implements: opening scheme URLs, binding a nudge,
 * preselecting an item, resetting its state and setting the title text.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyNudge
import com.telvilia.mobile.domain.sdp.view.SdpView

interface RecommendWarrantyView : SdpView {
    fun openScheme(url: String?)
    fun bindNudge(warrantyNudge: WarrantyNudge)
    fun clearState()
    fun setTitleText(text: String?)
    fun setPreselectedItem(item: AdditionalBundleOptionItemVO)
}
