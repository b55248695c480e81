/*
 * Lists the calls a vehicle-fit finder view must answer: binding its view data, toggling
 * visibility, opening a search with a keyword and filter query, and filling its header.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.domain.sdp.view.SdpView
import com.telvilia.mobile.rds.units.IconType

interface FindingVehicleFitInterface : SdpView {
    fun bindViewData(viewDataVO: FindingVehicleViewDataVO)
    fun setVisible(visible: Boolean)
    fun navigateToSearch(keyword: String, filterQuery: String)

    /**
     * Title and subtitle are nullable lists of styled text parts, and the two enums choose the
     * leading icon and the end button icon.
     */
    fun bindHeader(
        iconType: IconType,
        startIconType: StartIconType,
        endButtonIconType: EndButtonIconType,
        title: List<TextAttributeVO?>?,
        subtitle: List<TextAttributeVO?>?,
        endButtonText: String?
    )

    enum class StartIconType {
        SEARCH, // 검색아이콘
        CHECK, // 정상
        ATTENTION // 경고
    }

    enum class EndButtonIconType {
        ARROW,
        RETRY // 리트라이
    }
}
