/*
 * Response wrapper whose nullable SubstituteStateVO payload is returned by the overridden
 * getRdata; the class itself declares no setter for it.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.cart.vo.SubstituteStateVO;

public class JsonSubstituteStateDTO extends JsonResponse {

    @Nullable
    private SubstituteStateVO rData;

    @Nullable
    @Override
    public SubstituteStateVO getRdata() {
        return rData;
    }
}
