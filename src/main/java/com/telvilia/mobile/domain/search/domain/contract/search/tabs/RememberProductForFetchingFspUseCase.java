/*
 * Use case contract that takes a non-null product entity together with its multi-tab reference
 * data and returns nothing. It does not extend UseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.common.dto.product.MultiTabReferenceData;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import org.jetbrains.annotations.NotNull;

public interface RememberProductForFetchingFspUseCase {
    void invoke(@NotNull ProductVitaminEntity productVitaminEntity, @NotNull MultiTabReferenceData multiTabReferenceData);
}
