/*
 * List entity that also exposes a nullable type string.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public interface MlpWidgetDataEntity extends CommonListEntity {
    @Nullable
    String getType();
}
