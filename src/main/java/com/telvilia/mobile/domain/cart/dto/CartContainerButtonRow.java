/*
 * A header row holding a container button, an optional tooltip nudge, and a flag for closing the
 * enclosing popup on click; getType always reports CONTAINER_BUTTON.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartContainerButtonRow extends HeaderContent {
    @Nullable
    private ContainerButtonVO button;

    @Nullable
    private TooltipNudgeDataVO tooltip;

    private boolean closePopupOnClick;

    @Nullable
    public final ContainerButtonVO getButton() {
        return button;
    }

    /**
     * Defaults to false when never assigned, since it is a primitive boolean.
     */
    public final boolean getClosePopupOnClick() {
        return closePopupOnClick;
    }

    @Nullable
    public final TooltipNudgeDataVO getTooltip() {
        return tooltip;
    }

    @NotNull
    public HeaderContent.RowType getType() {
        return HeaderContent.RowType.CONTAINER_BUTTON;
    }
}
