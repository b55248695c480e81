/*
 * Holds one nullable string with a getter; nothing in the class assigns it, so it may return null.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class PopupDataVO implements VO {
    @Nullable
    private String exclusiveRocketFresh;

    @Nullable
    public String getExclusiveRocketFresh() {
        return exclusiveRocketFresh;
    }
}
