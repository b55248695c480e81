/*
 * Wraps a GiftCardCheckOutVO as the payload of a JsonResponse, returned by getRdata with a
 * narrowed return type; the class itself never sets rData.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonGiftCardCheckOutVO extends JsonResponse implements VO {
    private GiftCardCheckOutVO rData;

    @Override
    public GiftCardCheckOutVO getRdata() {
        return rData;
    }
}
