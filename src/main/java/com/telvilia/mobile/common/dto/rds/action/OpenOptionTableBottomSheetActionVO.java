/*
 * Defines the option table bottom sheet action. Its type is fixed in the constructor, and only the
 * nullable payload is supplied by the caller.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class OpenOptionTableBottomSheetActionVO extends ActionVO<OpenOptionTableBottomSheetVO> implements VO {
    /**
     * OptionTable 을 BottomSheet 로 여는 Action
     */
    public OpenOptionTableBottomSheetActionVO(@Nullable OpenOptionTableBottomSheetVO data) {
        super("OPEN_OPTION_TABLE_BOTTOM_SHEET", data);
    }
}
