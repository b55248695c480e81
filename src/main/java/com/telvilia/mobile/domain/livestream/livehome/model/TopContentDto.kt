/*
 * DTO grouping the subscription switch, a cash-back flex box layout and a request URI; every field
 * defaults to null.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.DTO

data class TopContentDto(
    val manualPushSwitch: SubscriptionDto? = null,
    val cashBackMessage: FlexBoxVO? = null,
    val requestUri: String? = null
) : DTO
