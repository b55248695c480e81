/*
 * Use case contract that looks up multi-tab reference data for a non-null product entity.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.common.dto.product.MultiTabReferenceData;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetMultiTabDataForProductUseCase extends UseCase {
    /**
     * May return null, so callers must handle products that have no reference data.
     */
    @Nullable
    MultiTabReferenceData invoke(@NotNull ProductVitaminEntity productVitaminEntity);
}
