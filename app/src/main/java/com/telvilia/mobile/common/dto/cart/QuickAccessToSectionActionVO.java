/*
 * Wraps quick-access-to-section data in an action whose type is fixed to QUICK_ACCESS_TO_SECTION;
 * callers supply only the nullable data, never the type string.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class QuickAccessToSectionActionVO extends ActionVO<QuickAccessToSectionActionDataVO> implements VO {

    public QuickAccessToSectionActionVO(
        @Nullable QuickAccessToSectionActionDataVO data
    ) {
        super("QUICK_ACCESS_TO_SECTION", data);
    }
}
