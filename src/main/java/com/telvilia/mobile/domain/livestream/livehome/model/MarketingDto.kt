/*
 * Carries one turnOnMarketing flag that may be true, false or null.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

data class MarketingDto(
    val turnOnMarketing: Boolean?
): DTO
