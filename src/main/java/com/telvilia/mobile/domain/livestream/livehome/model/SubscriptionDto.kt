/*
 * DTO data holder for subscription settings; only switchOpen is a var, so it can be changed on an
 * existing instance.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

data class SubscriptionDto(
        var switchOpen: Boolean = false,
        val enableNightSend: Boolean = false,
        val turnOnMarketing : Boolean? = false,
        val deliveryTimeSimpleStr: String?,
        val deliveryAmount: String?,
        val turntable: CampaignDto?
) : DTO
