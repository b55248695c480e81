package com.telvilia.mobile.common.configuration;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Layout Map Configuration Reader
 */
public interface LayoutMapConfigurationReader {
    /**
     * for Layout Map
     *
     * @param viewType CommonViewType
     * @return 해당 viewType 의 LegoPieceVO
     */
    @Nullable
    LegoPieceVO<?> getConfiguration(@NotNull CommonViewType viewType);

    /**
     * for Sub View
     *
     * @param viewType SubViewType
     * @return 해당 viewType 의 LegoPieceVO
     */
    @Nullable
    LegoPieceVO<?> getConfiguration(@NotNull SubViewType viewType);
}
