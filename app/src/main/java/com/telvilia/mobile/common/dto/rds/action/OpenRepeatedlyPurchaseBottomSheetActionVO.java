/*
 * Defines the action that opens the repeated-purchase bottom sheet. The constructor fixes its type
 * string and passes the nullable payload through to the ActionVO constructor unchanged.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class OpenRepeatedlyPurchaseBottomSheetActionVO extends ActionVO<OpenRepeatedlyPurchaseBottomSheetActionDataVO> implements VO {
    /**
     * 정기구매 설정 Action
     */
    public OpenRepeatedlyPurchaseBottomSheetActionVO(@Nullable OpenRepeatedlyPurchaseBottomSheetActionDataVO data) {
        super("OPEN_REPEATEDLY_PURCHASE_BOTTOMSHEET", data);
    }
}
