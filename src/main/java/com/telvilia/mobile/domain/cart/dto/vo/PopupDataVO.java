/*
 * Holds a single nullable string, exclusiveRocketFresh, which can be read through its getter and
 * has no setter.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class PopupDataVO implements VO {
    @Nullable
    private String exclusiveRocketFresh;

    @Nullable
    public String getExclusiveRocketFresh() {
        return this.exclusiveRocketFresh;
    }
}
