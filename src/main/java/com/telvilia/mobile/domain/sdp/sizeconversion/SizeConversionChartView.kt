/*
 * The view contract the size conversion presenter drives: render the chart with an optional
 * selected index, show a coach mark resource, and hide the guide after a delay.
 */
package com.telvilia.mobile.domain.sdp.sizeconversion

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeConversionChartVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface SizeConversionChartView : MvpView {

    fun showChart(data: SdpSizeConversionChartVO, selectedIndex : Int?)

    fun showCoachMark(res: SdpResourceVO)

    fun hideGuideAfter(millisecond : Long?)
}
