/*
 * Pairs an optional string-keyed request parameter map with an ActionInfo; both fields are mutable
 * and start as null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

class RequestParamInfo(
    var requestParams: Map<String, String>? = null,
    var actionInfo: ActionInfo? = null
) : VO
