/*
 * Holds one OneTouchPurchaseOrderItemVO in a final field set by the constructor and read through
 * getItem; it is the result type of GetOrderParamUseCase.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO;

public final class GetOneTouchOrderItem {
    private final OneTouchPurchaseOrderItemVO item;

    /**
     * No null check is made, so getItem returns whatever was passed here.
     */
    public GetOneTouchOrderItem(OneTouchPurchaseOrderItemVO item) {
        this.item = item;
    }

    public final OneTouchPurchaseOrderItemVO getItem() {
        return this.item;
    }
}
