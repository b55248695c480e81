/*
 * A header row of type FLEX_BOX that carries up to three nullable layout payloads: two FlexBoxVO
 * fields, content and flexBoxContent, and a UDynamicLayoutVO in sduiFlexBoxContent. The class has
 * getters for all three and no setters.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartFlexBoxRow extends HeaderContent {

    @Nullable private FlexBoxVO content;
    @Nullable private UDynamicLayoutVO sduiFlexBoxContent;
    @Nullable private FlexBoxVO flexBoxContent;

    @Nullable
    public final FlexBoxVO getContent() {
        return this.content;
    }

    @Nullable
    public final FlexBoxVO getFlexBoxContent() {
        return this.flexBoxContent;
    }

    @Nullable
    public final UDynamicLayoutVO getSduiFlexBoxContent() {
        return this.sduiFlexBoxContent;
    }

    @NotNull
    @Override
    public RowType getType() {
        return RowType.FLEX_BOX;
    }
}
