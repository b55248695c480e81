/*
 * Mutable container that pairs a map of string request parameters with an ActionInfo; both are
 * nullable and start out null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

class RequestParamInfo (
        var requestParams: Map<String, String>? = null,
        var actionInfo: ActionInfo? = null
) : VO
