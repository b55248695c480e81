/*
 * Holds a request type and URL as an immutable, Java-serializable value.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class AsyncRequestInfoVO(
    val type: String,
    val url: String,
) : VO, Serializable
