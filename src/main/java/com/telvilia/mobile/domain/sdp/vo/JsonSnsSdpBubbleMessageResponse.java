/*
 * Response wrapper that also implements VO; getRdata returns its SubscriptionBubbleMessageVO
 * payload as a plain Object, so callers must cast it back.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.subscription.common.dto.SubscriptionBubbleMessageVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSnsSdpBubbleMessageResponse extends JsonResponse implements VO {

    private SubscriptionBubbleMessageVO rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
