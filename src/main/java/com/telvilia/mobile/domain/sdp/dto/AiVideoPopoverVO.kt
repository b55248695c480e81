/*
 * Holds a popover's optional message, close-button text and logging data, and exposes its private
 * exposure strategy through ExposureStrategyOwner.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyOwner
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class AiVideoPopoverVO(
    val message: String? = null,
    val closeButtonText: String? = null,
    val logging: LoggingVO? = null,
    val closeLogging: LoggingVO? = null,
    private val exposureStrategy: ExposureStrategyVO? = null
) : VO, ExposureStrategyOwner {
    /**
     * Returns the constructor value unchanged, which is null when none was supplied.
     */
    override fun getExposureStrategy(): ExposureStrategyVO? = exposureStrategy
}
