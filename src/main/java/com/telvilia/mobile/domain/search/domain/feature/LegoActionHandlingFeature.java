package com.telvilia.mobile.domain.search.domain.feature;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * canHandleAction reports whether this feature accepts an action, and handleAction returns a Flow
 * for it; the product item may be null, the action may not.
 */
public interface LegoActionHandlingFeature {

    /**
     * Check if you can handle the action.
     * @param action action data.
     */
    boolean canHandleAction(@NotNull ActionVO<?> action);

    /**
     * Handle the action and returns the Flow of the action.
     * @param productItem current product item.
     * @param action action data
     */
    @NotNull
    Flow<Object> handleAction(@Nullable final LegoProductEntity productItem,
                              @NotNull final ActionVO<?> action);

}
