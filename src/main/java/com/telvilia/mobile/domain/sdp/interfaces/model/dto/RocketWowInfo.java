/*
 * Holds nullable product-side and user-side benefit objects with getters only and no setter;
 * serializing it requires SdpWowBenefit to be serializable as well.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class RocketWowInfo implements Serializable, DTO {
    @Nullable
    private SdpWowBenefit productBenefit;
    @Nullable
    private SdpWowBenefit userBenefit;

    @Nullable
    public SdpWowBenefit getProductBenefit() {
        return this.productBenefit;
    }

    @Nullable
    public SdpWowBenefit getUserBenefit() {
        return this.userBenefit;
    }
}
