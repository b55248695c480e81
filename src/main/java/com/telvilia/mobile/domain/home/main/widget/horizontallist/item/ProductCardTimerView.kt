/*
 * Contract the timer presenter renders to: a countdown with an optional color, a status text shown
 * in its place, and bottom button data applied when the countdown ends.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist.item

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface ProductCardTimerView : MvpView {
    fun showTimer(timerText: String, timerColor: String?)
    fun hideTimer()
    fun showStatusText(statusText: List<TextAttributeVO>)
    fun hideStatusText()
    fun setBottomButton(bottomButtonData: LinkUrlVO?)
}
