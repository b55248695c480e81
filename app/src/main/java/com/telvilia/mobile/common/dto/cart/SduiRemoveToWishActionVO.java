/*
 * Wraps an SduiRemoveToWish payload in an action whose type is always SDUI_REMOVE_TO_WISH; the
 * payload may be null and is passed on as given.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SduiRemoveToWishActionVO extends ActionVO<SduiRemoveToWish> implements VO {

    public SduiRemoveToWishActionVO(@Nullable SduiRemoveToWish data) {
        super("SDUI_REMOVE_TO_WISH", data);
    }
}
