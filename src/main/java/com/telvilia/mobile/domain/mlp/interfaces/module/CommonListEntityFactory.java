/*
 * Contract for building a CommonListEntity from raw data and a pair of view types.
 */
package com.telvilia.mobile.domain.mlp.interfaces.module;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommonListEntityFactory {
    /**
     * Only viewTypeValue may be null, and a null result must be handled by callers.
     */
    @Nullable
    CommonListEntity createEntity(@NotNull CommonViewType viewTypeId, @Nullable CommonViewType viewTypeValue, @NotNull Object data);
}
