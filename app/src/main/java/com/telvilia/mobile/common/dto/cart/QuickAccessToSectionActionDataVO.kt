/*
 * Serializable holder for a single nullable bundle type string.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class QuickAccessToSectionActionDataVO(
        val bundleType: String?
) : VO, Serializable
