/*
 * Lets a list entity supply a layout piece and card-specific view items on top of
 * CommonListEntity. Both lookups may return null, and getDynamicViewItem takes a non-null card
 * type key.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DynamicLayoutEntity extends CommonListEntity, VO {

    @Nullable
    LegoPieceVO<?> getLegoPiece();
    
    @Nullable
    DynamicViewItemVO<?> getDynamicViewItem(@NotNull String cardType);
}
