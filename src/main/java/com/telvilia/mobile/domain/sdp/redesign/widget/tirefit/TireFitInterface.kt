/*
 * Lists the calls a tire fit widget's view must accept under MVP: a header built from icons, title
 * and subtitle text and an end button, navigation to search with a keyword and filter query,
 * showing the vehicle finder, and toggling visibility. The nested enums choose the header's
 * leading icon and end button icon.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tirefit

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleViewDataVO
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.rds.units.IconType

interface TireFitInterface : MvpView {
    fun setHeader(
        iconType: IconType,
        startIconType: StartIconType,
        endButtonIconType: EndButtonIconType,
        title: List<TextAttributeVO>?,
        subtitle: List<TextAttributeVO>?,
        endButtonText: String?
    )

    fun moveToSearch(keyword: String, filterQuery: String)

    fun showFindingVehicle(viewDataVO: FindingVehicleViewDataVO)

    fun setVisible(visible: Boolean)

    enum class StartIconType {
        SEARCH,
        CHECK,
        ATTENTION
    }

    /**
     * RETRY is the end-button variant next to the plain ARROW.
     */
    enum class EndButtonIconType {
        ARROW,
        RETRY
    }
}
