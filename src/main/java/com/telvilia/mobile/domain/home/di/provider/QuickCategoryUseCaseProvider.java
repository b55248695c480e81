/*
 * Groups five quick-category tooltip use cases behind one interface: one request use case and four
 * setters. Each getter is marked non-null, so implementations must return a use case object rather
 * than null.
 */
package com.telvilia.mobile.domain.home.di.provider;

import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.RequestToolTipUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipEnableUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShowingInfoUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShownInfoUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetTooltipInfoUseCase;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(
    message = "will be cleaned"
)
public interface QuickCategoryUseCaseProvider {
    /**
     * This is the single request operation; the other four getters return setters for tooltip
     * info, shown state, showing state and enabled state.
     */
    @NotNull
    RequestToolTipUseCase getRequestToolTipUseCase();

    @NotNull
    SetTooltipInfoUseCase getSetTooltipInfoUseCase();

    @NotNull
    SetToolTipShownInfoUseCase getSetToolTipShownInfoUseCase();

    @NotNull
    SetToolTipShowingInfoUseCase getSetToolTipShowingInfoUseCase();

    @NotNull
    SetToolTipEnableUseCase getSetToolTipEnableUseCase();
}
