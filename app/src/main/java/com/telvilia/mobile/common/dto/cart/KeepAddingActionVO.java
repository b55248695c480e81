/*
 * Wraps a keep-adding payload in an action whose type is always KEEP_ADDING; the nullable payload
 * is handed to the superclass as given.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class KeepAddingActionVO extends ActionVO<KeepAddingAction> implements VO {

    public KeepAddingActionVO(@Nullable KeepAddingAction data) {
        super("KEEP_ADDING", data);
    }
}
