package com.telvilia.mobile.domain.home.domain.usecase.splash;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Determines whether the refresh time of the displayed nudge has expired
 */
public interface GetRefreshTimeExpiredUseCase extends UseCase {

    /**
     * expired : true
     * not expired : false
     */
    @NotNull
    Single<Boolean> invoke();
}
