/*
 * Carries a scroll target as a changeable section name plus a fixed index and delay.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ScrollSectionVO(
        /* section name */
        var section: String? = null,
        val index: Int = -1,
        val delay: Long = 0
) : DTO
