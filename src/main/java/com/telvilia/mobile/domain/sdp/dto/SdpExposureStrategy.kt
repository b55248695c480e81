/*
 * Holds dismissal limits for exposure and converts them into an ExposureStrategyVO by building a
 * text condition from both limits and parsing any reset text.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.exposurestrategy.StringCondition
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SdpExposureStrategy(
    val id: String? = null,
    val dismissals: Long? = 0,
    val dismissalsDuringAppLife: Long? = 0,
    val resetCondition: String?
) : VO, Serializable {

    fun convertExposureStrategyVO(): ExposureStrategyVO {
        // For example, limits 3 and 1 give "DISMISSALS <= 3 && DISMISSALS_DURING_APP_LIFE <= 1".
        val condition: StringCondition = StringCondition.from(
            "DISMISSALS <= " + dismissals + " && DISMISSALS_DURING_APP_LIFE <= " + dismissalsDuringAppLife
        )
        // Null or empty reset text yields no reset condition.
        val resetOnByBool =
            if (resetCondition.isNullOrEmpty()) null else StringCondition.from(resetCondition)

        return ExposureStrategyVO(id, false, condition, resetOnByBool)
    }
}
