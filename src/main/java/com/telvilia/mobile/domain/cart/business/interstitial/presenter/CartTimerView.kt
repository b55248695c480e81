/*
 * Display operations the countdown presenter calls: status text, a timer string with an optional
 * colour, hiding either one, and a local notice.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface CartTimerView : MvpView {
    fun showUnionLocalNotice()
    fun hideTimer()
    fun showStatusText(statusText: List<TextAttributeVO>)
    fun showTimer(timerText: String, timerColor: String?)
    fun hideStatusText()
}
