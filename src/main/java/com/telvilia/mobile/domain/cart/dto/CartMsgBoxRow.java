/*
 * A header row of type FREE_RETAIL_DELIVERY_MESSAGE that holds one nullable MessageBoxVO. The
 * setter stores whatever it is given, null included, and the getter returns that value unchanged.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartMsgBoxRow extends HeaderContent {

    @Nullable private MessageBoxVO freeRetailDeliveryMessage;

    @Nullable
    public final MessageBoxVO getFreeRetailDeliveryMessage() {
        return this.freeRetailDeliveryMessage;
    }

    @NotNull
    @Override
    public RowType getType() {
        return RowType.FREE_RETAIL_DELIVERY_MESSAGE;
    }

    public final void setFreeRetailDeliveryMessage(@Nullable MessageBoxVO messageBoxVO) {
        this.freeRetailDeliveryMessage = messageBoxVO;
    }
}
