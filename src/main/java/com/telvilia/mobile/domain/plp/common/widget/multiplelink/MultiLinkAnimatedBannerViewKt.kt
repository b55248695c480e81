/*
 * Holds the animation timings in milliseconds for the banner's expand, collapse and fades, and the
 * action names of the events it sends.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

internal object MultiLinkAnimatedBannerViewKt {
  internal class Constants {
    companion object {
      const val COLLAPSE_TIME: Long = 150
      const val EXPAND_START_DELAY: Long = 450
      const val EXPAND_ANIMATION_TIME: Long = 200
      const val FADE_IN_TIME: Long = 250
      const val FADE_OUT_TIME: Long = 250
      const val LANDING_EVENT = "multilink_banner_landing_event_action"
      const val POPUP_EVENT = "popup-banner-event-action"
    }
  }
}
