/*
 * Carries one required map of log parameters as a serializable data class.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CommonBypassLogParams(
        val mandatory: Map<String, Any>
) : Serializable, VO
