/*
 * Defines the events a bundle attribute group view reports: see-more taps, changes to the selected
 * item and link clicks.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import com.telvilia.mobile.domain.sdp.common.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO

interface BundleAttributeGroupCallback {
    fun onSeeMoreClicked(summaryCount: Int, title: String, groupIndex: Int)
    /**
     * The group view passes only the first two arguments, so newSource stays null and
     * needToScrollGroupIndex stays -1.
     */
    fun onDetailAttributeChanged(
        previousVendorItemId: Long,
        currentDetailVO: SdpAttributeDetailVO,
        newSource: List<AttributePageVO>? = null,
        needToScrollGroupIndex: Int = -1,
    )

    /**
     * 링크 클릭 이벤트 콜백
     * scheme : 링크 값
     */
    fun onSchemeClicked(scheme: String)
}
