/*
 * Holds the data a store's follow and notification controls need: follow state, follow count text,
 * buttons, logging, popups and benefit info. A nested StoreNotificationInfo repeats the switch
 * button and benefit info, and every property is mutable.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * favorite defaults to false, while every other property defaults to null, so an unset follow
 * state reads as not following.
 */
data class StoreFollowInfo(
    var url: String? = null,
    var favorite: Boolean? = false,
    var followCountStr: String? = null,
    var notificationSwitch: StoreNotificationInfo? = null,
    var followButton: ContainerButtonVO? = null,
    var notificationSwitchButton: ContainerButtonVO? = null,
    var logging: LoggingVO? = null,
    var followPopup: PopupTemplateVO? = null,
    var unfollowPopup: PopupTemplateVO? = null,
    var unsubscribePopup: PopupTemplateVO? = null,
    var benefitPopup: BenefitPop? = null,
    var sdpShopBenefitInfo: StoreBenefitInfo? = null,
): DTO
