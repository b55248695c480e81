/*
 * Contract for one page of widget list data: a nullable entity list, a next URL string and an
 * extra data map.
 */
package com.telvilia.mobile.domain.mlp.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface MlpWidgetListPage {
    @Nullable
    List<CommonListEntity> getEntityList();

    @Nullable
    String getNextUrl();

    @Nullable
    Map<String, Object> getExtraDataMap();
}
