/*
 * Describes one conflict by subject, ownership and reason code; each is nullable.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class RegisterableConflict(
    val subject: String?,
    val ownership: String?,
    val reasonCode: String?,
): VO
