/*
 * Holds tooltip data built from text description parts, an optional icon, display metadata,
 * logging and an exposure strategy. Every field is nullable or defaulted, so an empty instance is
 * valid; isExposed is the only mutable constructor property, which lets callers mark the tooltip
 * as shown after creation. The nested MetaDataVO gathers timing, count, priority, highlight and
 * placement settings with zero or false defaults, while IconVO gives its position as free text
 * rather than the POSITION enum.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class SpannedToolTipVO(val descriptions: List<TextAttributeVO>? = null,
                            val icon: IconVO? = null,
                            val metadata: MetaDataVO? = null,
                            val logging: LoggingVO? = null,
                            val exposureStrategy: ExposureStrategyVO? = null,
                            var isExposed: Boolean = false) : VO {

    enum class POSITION {
        TOP, BOTTOM
    }

    data class MetaDataVO(val tintColor: String? = null,
                          val fadingDuration: Long = 0,
                          val countDownTime: Long = 0,
                          val hidingTime: Long = 0,
                          val cycleMinutes: Int = 0,
                          val displayingCount: Int = 0,
                          val highlight : Boolean = false,
                          val position: POSITION? = null,
                          val useBounceAnimation: Boolean = false,
                          val priority: Int = 0,
                          val isShowOnce: Boolean = false,
                          val style: StyleVO? = null) : VO

    data class IconVO(val url: String? = null,
                      val position: String? = null): VO

    // Not a constructor property, so it is left out of equals, hashCode and toString
    var type: String? = null
}
