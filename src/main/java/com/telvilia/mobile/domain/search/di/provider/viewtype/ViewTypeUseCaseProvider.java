package com.telvilia.mobile.domain.search.di.provider.viewtype;

import com.telvilia.mobile.domain.search.domain.contract.viewtype.ConvertEntityViewTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.CurrentViewTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ResetCurrentViewTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SendViewTypeLoggingUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetCurrentViewTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetViewToggleListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ViewToggleListUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Provider for view type-related UseCase dependencies.
 * Provides access to use cases for view type management and logging.
 */
public interface ViewTypeUseCaseProvider {

    /**
     * Provides ConvertEntityViewTypeUseCase for converting EntityViewType.
     */
    @NotNull
    ConvertEntityViewTypeUseCase getConvertEntityViewTypeUseCase();

    /**
     * Provides CurrentViewTypeUseCase for getting current view type.
     */
    @NotNull
    CurrentViewTypeUseCase getCurrentViewTypeUseCase();

    /**
     * Provides ResetCurrentViewTypeUseCase for resetting current view type.
     */
    @NotNull
    ResetCurrentViewTypeUseCase getResetCurrentViewTypeUseCase();

    /**
     * Provides SendViewTypeLoggingUseCase for sending view type logs.
     */
    @NotNull
    SendViewTypeLoggingUseCase getSendViewTypeLoggingUseCase();

    /**
     * Provides SetCurrentViewTypeUseCase for setting current view type.
     */
    @NotNull
    SetCurrentViewTypeUseCase getSetCurrentViewTypeUseCase();

    /**
     * Provides SetViewToggleListUseCase for setting view toggle list.
     */
    @NotNull
    SetViewToggleListUseCase getSetViewToggleListUseCase();

    /**
     * Provides ViewToggleListUseCase for getting view toggle list.
     */
    @NotNull
    ViewToggleListUseCase getViewToggleListUseCase();
}
