/*
 * Represents a failed product detail request as an IOException with a code, a network error type,
 * and an optional url, action and retry flag, which defaults to false.
 */
package com.telvilia.mobile.domain.sdp.data.model

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper
import java.io.IOException

data class ProductDetailFailException(
    val code: String?,
    override val message: String?,
    val errorType: SdpNetworkHelper.NetworkErrorType,
    val url: String? = null,
    val action: ActionVO<*>? = null,
    val retry: Boolean = false,
) : IOException(message)
