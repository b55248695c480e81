/*
 * Collects five splash-nudge use cases behind one interface: first-review and review nudge
 * requests, a refresh-time check, a promotion nudge request and removal of a displayed nudge.
 * Every getter is annotated non-null.
 */
package com.telvilia.mobile.domain.home.di.provider;

import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.splash.GetRefreshTimeExpiredUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.splash.RemoveDisplayedNudgeUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestFirstReviewNudgeUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestReviewNudgeUseCase;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(
    message = "will be cleaned"
)
public interface SplashNudgeUseCaseProvider {
    @NotNull
    RequestFirstReviewNudgeUseCase getRequestFirstReviewNudgeUseCase();

    @NotNull
    RequestReviewNudgeUseCase getRequestReviewNudgeUseCase();

    @NotNull
    GetRefreshTimeExpiredUseCase getGetRefreshTimeExpiredUseCase();

    /**
     * RequestPromotionNudgeUseCase comes from the home.common.splash package, while the other four
     * use cases come from domain.usecase.splash.
     */
    @NotNull
    RequestPromotionNudgeUseCase getRequestPromotionNudgeUseCase();

    @NotNull
    RemoveDisplayedNudgeUseCase getRemoveDisplayedNudgeUseCase();
}
