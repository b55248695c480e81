/*
 * A link with an optional logging event for a clickable cart element.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

public class CartClickItem implements VO {
    @Nullable
    public String link;

    @Nullable
    public EventModel logging;

    /**
     * Makes a shallow copy: the target gets the same link string and the same EventModel
     * reference, so both items share one logging object.
     */
    public static void copy(@NonNull CartClickItem original, @NonNull CartClickItem target) {
        target.link = original.link;
        target.logging = original.logging;
    }
}
