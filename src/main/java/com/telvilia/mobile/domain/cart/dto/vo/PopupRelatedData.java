/*
 * Base class that gives cart responses a nullable popup data field; its getter is final, so
 * subclasses can read the field but cannot override the getter.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import com.telvilia.mobile.domain.cart.business.limit.dto.CartPopupData;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public class PopupRelatedData implements VO {
    @Nullable
    private CartPopupData popupData;

    @Nullable
    public final CartPopupData getPopupData() {
        return this.popupData;
    }
}
