/*
 * Divider style settings; every field is optional and a divider is shown unless isHidden is set.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class DividerStyle(
    val style: String? = null,
    val width: DividerWidth? = null,
    val isHidden: Boolean = false,
) : DTO
