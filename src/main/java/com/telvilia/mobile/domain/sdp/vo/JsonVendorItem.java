/*
 * Response wrapper whose getRdata returns a VendorItemVO payload as Object, with no setter for the
 * private field.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;

public class JsonVendorItem extends JsonResponse {
    private VendorItemVO rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
