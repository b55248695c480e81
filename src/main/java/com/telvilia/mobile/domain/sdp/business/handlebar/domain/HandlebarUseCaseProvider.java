/*
 * Groups the five handle-bar use cases (landing, login, query, refresh and update) behind one
 * accessor interface.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain;

import org.jetbrains.annotations.NotNull;

public interface HandlebarUseCaseProvider {
    @NotNull
    HandleBarLandingUseCase getLanding();

    @NotNull
    HandleBarLoginUseCase getLogin();

    @NotNull
    HandleBarQueryUseCase getQuery();

    @NotNull
    HandleBarRefreshUseCase getRefresh();

    @NotNull
    HandleBarUpdateUseCase getUpdate();
}
