/*
 * Contract for loading category tree navigation as a Flow of DealListVO, narrowed by four string
 * arguments, each of which may be null.
 */
package com.telvilia.mobile.domain.category.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RluxCategoryNavigationRepository {
    @NotNull
    public Flow<DealListVO> loadCategoryTreeNavigation(@Nullable String componentId, @Nullable String subCategoryId, @Nullable String templateId, @Nullable String q);

    public final class DefaultImpls {
    }
}
