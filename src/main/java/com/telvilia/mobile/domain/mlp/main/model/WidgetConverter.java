/*
 * Contract that converts one non-null widget entity into a nullable list of entities, so one input
 * may yield several outputs.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WidgetConverter {

    @Nullable
    List<CommonListEntity> run(@NotNull final CommonListEntity e);

}
