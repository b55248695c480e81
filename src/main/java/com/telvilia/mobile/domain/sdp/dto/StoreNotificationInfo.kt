/*
 * Carries a store's notification switch: whether it is enabled, a url, its button and benefit
 * info.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * enabled defaults to null, keeping unset apart from false.
 */
data class StoreNotificationInfo(
    var enabled: Boolean? = null,
    var url: String? = null,
    var notificationSwitchButton: ContainerButtonVO? = null,
    var sdpShopBenefitInfo: StoreBenefitInfo? = null,
) : DTO
