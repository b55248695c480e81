/*
 * Contract for entities that take a possibly null map of extra data and return a non-null
 * CommonListEntity.
 */
package com.telvilia.mobile.domain.plp.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EntityExtraDataUpdatable {
    @NotNull
    CommonListEntity update(@Nullable Map<String, ?> data);
}
