/*
 * Holds a rolling bubble's display settings, with every field defaulted so a partly filled
 * instance can be built. toCacheObject derives a trimmed copy for caching only when the
 * bubble-cache A/B switch is on and the type is WOW_DISCOVERY.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.foundation.dto.VO

data class RollingBubbleVO(
    val isRotation: Boolean = false,
    val defaultMessageIndex: Int? = null,
    val messages: List<LiteConfigurationFlexBoxVO>? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val background: RollingBubbleBackgroundVO? = null,
    val backgroundColor: String? = null,
    val isKeepBubble: Boolean = false,
    val hideLeftLogo: Boolean = false,
    val resetExpose: Boolean = false,
    val bubbleType: BubbleType? = null,
    val startImage: ImageVO? = null,
    val noExposeControl: Boolean = false,
) : VO {
    data class RollingBubbleBackgroundVO(
            val style: ComponentStyleVO? = null
    ) : VO

    /**
     * Returns a reduced copy to keep in the cache, or null when this bubble is not to be cached.
     */
    fun toCacheObject(): RollingBubbleVO? {
        // Both conditions must hold. With the switch off, or with a null or different bubbleType,
        // the caller gets null and nothing is cached.
        if (CommonABTestMap.isBubbleCacheEnabled() && this.bubbleType == BubbleType.WOW_DISCOVERY) {
            // messages, exposureStrategy, background, resetExpose and noExposeControl fall back to
            // their defaults (null or false), so the cached copy carries no message list or
            // exposure rules.
            return RollingBubbleVO(
                isRotation = this.isRotation,
                defaultMessageIndex = this.defaultMessageIndex,
                backgroundColor = this.backgroundColor,
                isKeepBubble = this.isKeepBubble,
                hideLeftLogo = this.hideLeftLogo,
                bubbleType = this.bubbleType,
                startImage = this.startImage
            )
        }

        return null
    }
}
