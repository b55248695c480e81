/*
 * JSON response whose rData field carries a CartToolTipInfoVO beside the JsonBase fields; getRData
 * returns null until setRData stores a payload, and the setter accepts null.
 */
package com.telvilia.mobile.common.dto.cart;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.DTO;

public class JsonCartToolTipVO extends JsonBase implements DTO {

    @Nullable
    private CartToolTipInfoVO rData;

    @Nullable
    public CartToolTipInfoVO getRData() {
        return rData;
    }

    public void setRData(@Nullable CartToolTipInfoVO rData) {
        this.rData = rData;
    }
}
