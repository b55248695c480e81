/*
 * Holds a campaign banner's image, link, button text and time window, and turns its optional
 * bypass item into a LoggingVO when first asked.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class CampaignEvent(
        val imageUrl: String?,
        val eventLink: String?,
        val buttonText: String?,
        val startTime: Long = 0L,
        val endTime: Long = 0L,
        val bypass: LoggingItemVO? = null,
        val version: String?
) : DTO {
    /**
     * Backing store for loggingVO; it is declared outside the constructor, so equals, hashCode and
     * copy ignore it.
     */
    private var loggingVoCache: LoggingVO? = null

    // Built lazily from bypass and cached on first access
    val loggingVO: LoggingVO?
        get() {
            // With a null bypass nothing is built, and null is returned on every call.
            if (loggingVoCache == null && bypass != null) {
                loggingVoCache = bypass?.let {
                    LoggingVO().apply {
                        this.bypass = it
                    }
                }
            }
            return loggingVoCache
        }
}
