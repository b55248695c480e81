/*
 * Response wrapper whose payload is a SnSNotificationResultVO, set through setRData and returned
 * by the getRdata override of JsonResponse.
 */
package com.telvilia.mobile.domain.notification.common.model;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSubscriptionNotification extends JsonResponse implements VO {
    private SnSNotificationResultVO rData;

    public void setRData(SnSNotificationResultVO rData) {
        this.rData = rData;
    }

    @Override
    public SnSNotificationResultVO getRdata() {
        return rData;
    }
}
