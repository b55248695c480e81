/*
 * Builds the review alarm history view model: get() casts the object from each of 7 stored
 * providers and passes them through the static createViewModel, which forwards them unchanged to
 * the constructor. No qualifier or scope is recorded, so dependencies match by type and every call
 * to get() yields a new instance.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.review.domain.usecase.reviewalarm.LoadReviewAlarmUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewalarm.RequestAlarmCheckUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewalarm.SubscribeAlarmCheckedUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewalarm.SubscribeAlarmHistoryUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReviewAlarmHistoryViewModel_Factory implements Factory<ReviewAlarmHistoryViewModel> {
    /**
     * Raw providers, one per constructor parameter; their values are cast in get(), so a
     * mismatched binding fails there with ClassCastException.
     */
    private Provider deviceUserProvider;
    private Provider loadReviewAlarmUseCaseProvider;
    private Provider requestAlarmCheckUseCaseProvider;
    private Provider reviewListModelProvider;
    private Provider reviewRouterStateMapperProvider;
    private Provider subscribeAlarmCheckedUseCaseProvider;
    private Provider subscribeAlarmHistoryUseCaseProvider;

    /**
     * All 7 parameter types differ, so misordered arguments fail to compile. Nulls pass through
     * unchecked.
     */
    public static ReviewAlarmHistoryViewModel createViewModel(LoadReviewAlarmUseCase loadReviewAlarmUseCase, RequestAlarmCheckUseCase requestAlarmCheckUseCase, SubscribeAlarmHistoryUseCase subscribeAlarmHistoryUseCase, SubscribeAlarmCheckedUseCase subscribeAlarmCheckedUseCase, DeviceUser deviceUser, ReviewListModel reviewListModel, ReviewRouterStateMapper reviewRouterStateMapper) {
        return new ReviewAlarmHistoryViewModel(loadReviewAlarmUseCase, requestAlarmCheckUseCase, subscribeAlarmHistoryUseCase, subscribeAlarmCheckedUseCase, deviceUser, reviewListModel, reviewRouterStateMapper);
    }

    @Override
    public ReviewAlarmHistoryViewModel get() {
        // Argument expressions run left to right, so the providers are read in parameter order,
        // with ReviewRouterStateMapper last.
        return createViewModel((LoadReviewAlarmUseCase) this.loadReviewAlarmUseCaseProvider.get(), (RequestAlarmCheckUseCase) this.requestAlarmCheckUseCaseProvider.get(), (SubscribeAlarmHistoryUseCase) this.subscribeAlarmHistoryUseCaseProvider.get(), (SubscribeAlarmCheckedUseCase) this.subscribeAlarmCheckedUseCaseProvider.get(), (DeviceUser) this.deviceUserProvider.get(), (ReviewListModel) this.reviewListModelProvider.get(), (ReviewRouterStateMapper) this.reviewRouterStateMapperProvider.get());
    }
}
