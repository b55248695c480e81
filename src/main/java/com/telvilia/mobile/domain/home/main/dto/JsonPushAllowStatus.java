/*
 * A typed response wrapper: getRdata narrows the return type to PushAllowStatusVO so callers read
 * the payload without casting.
 */
package com.telvilia.mobile.domain.home.main.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonPushAllowStatus extends JsonResponse implements VO {
    private PushAllowStatusVO rData;

    @Override
    public PushAllowStatusVO getRdata() {
        return rData;
    }
}
