/*
 * Typed reply whose rData payload is a SnSNotificationResultVO. It is returned by overriding
 * JsonResponse's getRdata and can be filled through setRData.
 */
package com.telvilia.mobile.domain.subscription.common.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSubscriptionNotification extends JsonResponse implements VO {
    @SuppressWarnings("unused")
    private SnSNotificationResultVO rData;

    public void setRData(SnSNotificationResultVO rData) {
        this.rData = rData;
    }

    @Override
    public SnSNotificationResultVO getRdata() {
        return rData;
    }
}
