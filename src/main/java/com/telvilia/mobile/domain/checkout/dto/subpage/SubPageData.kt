/*
 * Wraps one required page payload, which has no default and must be given.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SubPageData (
    var simplifiedPayBox: PageDataVO
): VO, Serializable
