/*
 * Defines the undo action for deleting a repeatedly purchased item. Its constructor fixes the type
 * string and forwards the payload, null included, to ActionVO.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

/**
 * 정기구매 상품 삭제를 되돌리는 Action
 */
public final class UndoDeleteRepeatedlyPurchasedItemActionVO extends ActionVO<UndoDeleteRepeatedlyPurchasedItemActionDataVO> implements VO {
    /**
     * 정기구매 상품 삭제를 되돌리는 Action
     */
    public UndoDeleteRepeatedlyPurchasedItemActionVO(@Nullable UndoDeleteRepeatedlyPurchasedItemActionDataVO data) {
        // The type string is the delete action's type string with an UNDO_ prefix.
        super("UNDO_DELETE_REPEATEDLY_PURCHASED_ITEM", data);
    }
}
