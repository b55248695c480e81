/*
 * Wraps a subscription notification response. No constructor takes the payload, so it stays null
 * until setRData is called, and getRdata returns it.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSubscriptionNotification extends JsonResponse implements VO {

    private SnSNotificationResultVO rData;

    public void setRData(SnSNotificationResultVO rData) {
        this.rData = rData;
    }

    @Override
    public SnSNotificationResultVO getRdata() {
        return this.rData;
    }
}
