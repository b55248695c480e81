/*
 * Holds a nullable valid flag and a nullable list of RegisterableConflict entries.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class RegisterableResponse(
    val valid: Boolean?,
    val conflicts: List<RegisterableConflict>?,
): VO
