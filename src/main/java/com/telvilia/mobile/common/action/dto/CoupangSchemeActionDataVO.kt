/*
 * Payload carrying a single scheme string, which is null when absent.
 */
package com.telvilia.mobile.common.action.dto

import com.telvilia.mobile.foundation.dto.VO

data class CoupangSchemeActionDataVO(
    val scheme: String? = null
) : VO
