/*
 * One service entry; the converter drops it if either field is null.
 */
package com.telvilia.mobile.domain.startup.region.entrance.model.server

import com.telvilia.mobile.foundation.dto.VO

data class ServiceVO(val service: String? = null,
                     val mobile_api: String? = null) : VO
