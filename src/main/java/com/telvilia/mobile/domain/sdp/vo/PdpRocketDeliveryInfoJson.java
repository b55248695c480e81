/*
 * Serializable response wrapper whose getRdata override returns the public DeliveryDateInfo
 * payload with its own type, so no cast is needed.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;

import java.io.Serializable;

public class PdpRocketDeliveryInfoJson extends JsonResponse implements Serializable {

    public DeliveryDateInfo rData;

    @Override
    public DeliveryDateInfo getRdata() {
        return rData;
    }
}
