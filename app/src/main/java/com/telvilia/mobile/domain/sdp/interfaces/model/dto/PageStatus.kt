/*
 * Value object holding one optional page status string, null by default.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class PageStatus(
    val pageStatus: String? = null,
) : VO
