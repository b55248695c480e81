/*
 * A threshold banner widget that adds only nullable UI settings to its event-observing base.
 */
package com.telvilia.mobile.common.dto.widget

class MlpThresholdBannerEntity(
    val ui: ThresholdUiVO? = null
) : MlpBaseEventObserverWidgetEntity()
