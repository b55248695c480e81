/*
 * Carries a rank number and an optional badge style, both of which may be null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.DTO

data class NumberRankBadgeDto(val type: Type?, val number: Int?) : DTO {

    enum class Type {
        NONE,
        COMPLIANCE,
        COMPLIANCE_DIMMED,
        WHITE_SQUARE
    }

}
