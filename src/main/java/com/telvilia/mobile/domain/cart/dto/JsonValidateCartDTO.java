/*
 * Response wrapper exposing a nullable ValidateCartVO payload through a narrowed getRdata, with no
 * setter.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO;

public class JsonValidateCartDTO extends JsonResponse {
    @Nullable
    private ValidateCartVO rData;

    @Nullable
    @Override
    public ValidateCartVO getRdata() {
        return rData;
    }
}
