/*
 * Wraps one nullable string as an immutable, serializable value with generated equality.
 */
package com.telvilia.mobile.common.dto.serviceinfo

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class WebBundleInfoVO(
    val configUrl: String?
) : Serializable, VO
