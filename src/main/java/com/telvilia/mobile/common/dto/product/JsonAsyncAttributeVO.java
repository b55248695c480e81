/*
 * Response wrapper whose rData field holds an AsyncAttributeVO; getRdata overrides the
 * JsonResponse accessor and returns that value typed as Object.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonAsyncAttributeVO extends JsonResponse implements VO {
    private AsyncAttributeVO rData;

    @Override
    public Object getRdata() {
        return this.rData;
    }

    public void setRData(final AsyncAttributeVO rData) {
        this.rData = rData;
    }
}
