/*
 * Defines the action for deleting a repeatedly purchased item. The constructor pins the action
 * type string and forwards its payload, possibly null, to ActionVO.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class DeleteRepeatedlyPurchasedItemActionVO extends ActionVO<DeleteRepeatedlyPurchasedItemActionDataVO> implements VO {
    /**
     * 정기구매 상품 삭제 Action
     */
    public DeleteRepeatedlyPurchasedItemActionVO(@Nullable DeleteRepeatedlyPurchasedItemActionDataVO data) {
        super("DELETE_REPEATEDLY_PURCHASED_ITEM", data);
    }
}
