/*
 * Holds a proof string and its type; either may be null.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class ProofResponse(
    val proof: String?,
    val proofType: String?,
): VO
