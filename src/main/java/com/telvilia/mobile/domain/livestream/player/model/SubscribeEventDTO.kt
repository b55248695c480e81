package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 예약 이벤트 정보
 */
data class SubscribeEventDTO(var subscribeEventType: Int = 0,
                             var subscribeLive: Boolean? = null,
                             val rewardDesc : String? = null
) : DTO {

    /**
     * 라이브 구독 필요 여부
     */
    fun isNeedSubscribeLive(): Boolean {
        // Unless the flag is on, an explicit subscribeLive value decides; otherwise the event type does
        return if(subscribeLive != null && !LiveFeatureFlag.isCashBackSubscribe) {
            // When the explicit value decides, subscription is needed only if subscribeLive is
            // false.
            subscribeLive == false
        } else {
            // Type 0 always needs subscription and type 2 needs it unless subscribeLive is true,
            // so type 2 with null gives true. Other types never do.
            subscribeEventType == 0 || (subscribeEventType == 2 && subscribeLive != true)
        }
    }
}
