/*
 * One market from the server. The converter skips it unless name, currency, timezone and languages
 * are all present.
 */
package com.telvilia.mobile.domain.startup.region.entrance.model.server

import com.telvilia.mobile.foundation.dto.VO

data class MarketVO(val market: String? = null,
                    val currency: String? = null,
                    val timezone: String? = null,
                    val languages: List<String>? = null,
                    val services: List<ServiceVO>? = null) : VO
