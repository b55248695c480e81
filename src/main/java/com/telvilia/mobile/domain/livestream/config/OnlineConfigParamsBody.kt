/*
 * Config request body: app label, requested group names and device attributes.
 */
package com.telvilia.mobile.domain.livestream.config

import com.telvilia.mobile.foundation.dto.DTO

data class OnlineConfigParamsBody(
    var app: String,
    var group: List<String>,
    var attrs: Map<String, String>
) : DTO
