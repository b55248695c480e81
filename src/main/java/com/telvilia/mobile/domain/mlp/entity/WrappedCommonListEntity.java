/*
 * Widget data entity that stands in for another list entity, which getRealEntity returns or
 * returns as null.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public interface WrappedCommonListEntity extends MlpWidgetDataEntity {
    @Nullable
    CommonListEntity getRealEntity();
}
