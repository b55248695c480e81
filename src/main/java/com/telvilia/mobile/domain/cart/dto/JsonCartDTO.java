/*
 * Marker DTO that only groups nested response types; its one nested class, Pdd, wraps a nullable
 * CartPddVO.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartPddVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class JsonCartDTO implements DTO {
    /**
     * Static nested, so it is created without a JsonCartDTO instance; getRdata returns whatever
     * setRData last stored.
     */
    public static class Pdd extends JsonResponse {
        @Nullable
        private CartPddVO rData;

        public void setRData(@Nullable CartPddVO cartPddVO) {
            rData = cartPddVO;
        }

        @Nullable
        @Override
        public CartPddVO getRdata() {
            return rData;
        }
    }
}
