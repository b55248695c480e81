/*
 * A header row of type MESSAGE_BOX that holds one nullable MessageBoxVO. The setter stores the
 * value without checks, so null is accepted, and the getter returns whatever was stored.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartMessageBoxRow extends HeaderContent {

    @Nullable private MessageBoxVO messageBox;

    @Nullable
    public final MessageBoxVO getMessageBox() {
        return this.messageBox;
    }

    @NotNull
    @Override
    public RowType getType() {
        return RowType.MESSAGE_BOX;
    }

    public final void setMessageBox(@Nullable MessageBoxVO messageBoxVO) {
        this.messageBox = messageBoxVO;
    }
}
