/*
 * Declares the callbacks the presenter uses to drive the banner. They start or cancel the expand
 * and collapse animations, switch to the small image, save the banner and popup display state, and
 * send landing, popup and contribution events.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.plp.common.dto.BannerDisplayInfo
import com.telvilia.mobile.foundation.mvp.MvpView

interface SameDayBannerView : MvpView {
  fun setContribution(logging: LoggingVO?)

  fun startExpandAnimation(callback: ExpandAnimateFinishCallback)

  fun startCollapseAnimation(delay: Long = 0)

  fun cancelAnimations()

  fun showSmallBanner()

  fun saveBannerDisplayInfo(displayInfo: BannerDisplayInfo)

  fun savePopupDisplayInfo(displayInfo: BannerDisplayInfo)

  fun sendLandingEvent(url: String)

  fun sendPopupEvent()
}
