/*
 * Use case contract taking non-null multi-tab reference data and an isTabRow flag; it does not
 * extend UseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.common.dto.product.MultiTabReferenceData;

import org.jetbrains.annotations.NotNull;

public interface RemoveOldFspRowForMultitabUseCase {
    void invoke(@NotNull MultiTabReferenceData multiTabReferenceData, boolean isTabRow);
}
