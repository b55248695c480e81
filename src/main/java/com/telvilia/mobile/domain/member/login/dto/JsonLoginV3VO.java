/*
 * Mutable holder that pairs the inherited response fields with an optional LoginVO payload, which
 * stays null until setRData stores one.
 */
package com.telvilia.mobile.domain.member.login.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

@Deprecated
public class JsonLoginV3VO extends JsonBase implements VO {
    @Nullable
    private LoginVO rData;

    @Nullable
    public LoginVO getRData() {
        return rData;
    }

    public void setRData(@Nullable LoginVO rData) {
        this.rData = rData;
    }
}
