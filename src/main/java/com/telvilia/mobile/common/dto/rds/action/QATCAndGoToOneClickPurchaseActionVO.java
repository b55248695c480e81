/*
 * Defines the add-to-cart then one-click purchase action. The constructor ignores its type
 * argument and always passes ADD_TO_CART_AND_GO_TO_ONE_CLICK_PURCHASE with the nullable payload.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class QATCAndGoToOneClickPurchaseActionVO extends ActionVO<QATCAndGoToOneClickPurchaseVO> implements VO {
    /**
     * 담은 상품의 구매하기(구매바로가기) Action
     */
    public QATCAndGoToOneClickPurchaseActionVO(@Nullable String type, @Nullable QATCAndGoToOneClickPurchaseVO data) {
        super("ADD_TO_CART_AND_GO_TO_ONE_CLICK_PURCHASE", data);
    }
}
