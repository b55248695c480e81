package com.telvilia.mobile.common.configuration;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;

import org.jetbrains.annotations.NotNull;

/**
 * Layout Map Configuration Store
 */
public interface LayoutMapConfigurationStore extends LayoutMapConfigurationReader {
    /**
     * for Layout Map
     *
     * @param viewType       CommonViewType
     * @param legoPieceDataHolder LegoPieceVO (CommonViewType)
     */
    void addConfiguration(@NotNull CommonViewType viewType, @NotNull LegoPieceVO<?> legoPieceDataHolder);

    /**
     * for Sub View
     *
     * @param viewType       SubViewType
     * @param legoPieceDataHolder LegoPieceVO (SubViewType)
     */
    void addConfiguration(@NotNull SubViewType viewType, @NotNull LegoPieceVO<?> legoPieceDataHolder);

    /**
     * Configuration clear
     */
    void clearAll();
}
