/*
 * Exposes two non-null tracking use cases, one for product clicks and one logging a wow info popup
 * impression, both inherited by SearchRedesignUseCaseProvider.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.domain.contract.search.tracking.LogWowInfoPopupImpressionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase;

import org.jetbrains.annotations.NotNull;

public interface TrackingUseCasesProvider {
    @NotNull
    ProductClickTrackingUseCase getProductClickTrackingUseCase();

    @NotNull
    LogWowInfoPopupImpressionUseCase getLogWowInfoPopupImpressionUseCase();

}
