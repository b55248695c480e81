/*
 * Mutable progress value with background, start and end colour strings; value starts at 0f.
 */
package com.telvilia.mobile.common.dto.sdp

import com.telvilia.mobile.foundation.dto.DTO

data class ProgressBarDTO(
    var value: Float = 0f,
    var bgColor: String? = null,
    var startColor: String? = null,
    var endColor: String? = null
) : DTO
