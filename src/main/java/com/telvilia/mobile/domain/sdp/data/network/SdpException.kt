/*
 * An exception carrying a nullable result code, a network error category and an optional action
 * alongside its message.
 */
package com.telvilia.mobile.domain.sdp.data.network

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper

class SdpException(
    val code: String?,
    message: String?,
    val networkErrorType: SdpNetworkHelper.NetworkErrorType,
    val action: ActionVO<*>?
) : Exception(message)
