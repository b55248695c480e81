/*
 * Holds the per-widget state the presenter works on: follow and subscription flags, the target and
 * room ids, source details and the target's type.
 */
package com.telvilia.mobile.domain.livestream.widget.view.subscribe

import com.telvilia.mobile.domain.livestream.dto.CampaignDTO

class SubscribeModel {
    var followed: Boolean = false
    var subscribed: Boolean = false
    var nightSendEnabled: Boolean = false
    var notifyEnabled: Boolean = false
    var targetId: String = ""
    var roomId: String = ""
    var sourceUrl: String = ""
    var sourcePagename: String = ""
    var sourceType: String = ""
    var campaign: CampaignDTO? = null

    var targetType: String = ""

    var timestamp: Long = -1

    /**
     * Both checks are case-sensitive string matches.
     */
    val isCreator: Boolean
        get() = "CREATOR" == targetType

    val isProgram: Boolean
        get() = "PROGRAM" == targetType
}
