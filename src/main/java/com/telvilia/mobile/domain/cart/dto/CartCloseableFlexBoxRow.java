/*
 * A header row showing a closeable flex box layout with an optional exposure strategy and style.
 * All three fields are nullable and have getters but no setters.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartCloseableFlexBoxRow extends HeaderContent {
    @Nullable
    private ExposureStrategyVO exposureStrategy;

    @Nullable
    private FlexBoxVO flexBoxContent;

    @Nullable
    private StyleVO style;

    @Nullable
    public final ExposureStrategyVO getExposureStrategy() {
        return exposureStrategy;
    }

    @Nullable
    public final FlexBoxVO getFlexBoxContent() {
        return flexBoxContent;
    }

    @Nullable
    public final StyleVO getStyle() {
        return style;
    }

    /**
     * Returned regardless of field values, so a row whose content is null still reports this type.
     */
    @NotNull
    public HeaderContent.RowType getType() {
        return HeaderContent.RowType.CLOSEABLE_FLEX_BOX;
    }
}
