/*
 * A response envelope whose getRdata override returns its SignUpVO field rData as the payload.
 */
package com.telvilia.mobile.domain.member.login.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSignUpVO extends JsonResponse implements VO {
    private SignUpVO rData;

    @Override
    public SignUpVO getRdata() {
        return rData;
    }
}
