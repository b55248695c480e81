/*
 * Builds the product review notification detail view model: get() reads one object from each of 11
 * stored providers, casts it and passes it to the static createViewModel, which forwards all 11
 * unchanged to the constructor. Nothing is written after construction, and each call to get()
 * returns a newly built view model.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailWithAdUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewStayTimeUseCase;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogInteractor;
import com.telvilia.mobile.domain.review.presentation.model.ProductReviewNotificationDetailModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductReviewNotificationDetailViewModel_Factory implements Factory<ProductReviewNotificationDetailViewModel> {
    /**
     * Raw providers, one per constructor parameter. get() casts whatever each returns, so a
     * binding of the wrong type surfaces only as a ClassCastException at runtime.
     */
    private Provider crashlyticsWrapperProvider;
    private Provider deviceUserProvider;
    private Provider loadReviewDetailUseCaseProvider;
    private Provider productReviewNotificationDetailModelProvider;
    private Provider reviewDetailLogInteractorProvider;
    private Provider reviewRouterStateMapperProvider;
    private Provider subscribeCoupangSrlUseCaseProvider;
    private Provider subscribeReviewDetailUseCaseProvider;
    private Provider subscribeReviewDetailWithAdUseCaseProvider;
    private Provider subscribeReviewStayTimeUseCaseProvider;
    private Provider updateCoupangSrlUseCaseProvider;

    /**
     * Callable without a factory instance when the dependencies are already resolved. The 11
     * parameter types all differ, so a swapped argument fails to compile. No argument is checked,
     * and a null goes straight to the constructor.
     */
    public static ProductReviewNotificationDetailViewModel createViewModel(ProductReviewNotificationDetailModel productReviewNotificationDetailModel, LoadReviewDetailUseCase loadReviewDetailUseCase, SubscribeReviewDetailUseCase subscribeReviewDetailUseCase, SubscribeReviewDetailWithAdUseCase subscribeReviewDetailWithAdUseCase, UpdateCoupangSrlUseCase updateCoupangSrlUseCase, SubscribeReviewStayTimeUseCase subscribeReviewStayTimeUseCase, SubscribeCoupangSrlUseCase subscribeCoupangSrlUseCase, ReviewRouterStateMapper reviewRouterStateMapper, DeviceUser deviceUser, ReviewDetailLogInteractor reviewDetailLogInteractor, CrashlyticsWrapper crashlyticsWrapper) {
        return new ProductReviewNotificationDetailViewModel(productReviewNotificationDetailModel, loadReviewDetailUseCase, subscribeReviewDetailUseCase, subscribeReviewDetailWithAdUseCase, updateCoupangSrlUseCase, subscribeReviewStayTimeUseCase, subscribeCoupangSrlUseCase, reviewRouterStateMapper, deviceUser, reviewDetailLogInteractor, crashlyticsWrapper);
    }

    @Override
    public ProductReviewNotificationDetailViewModel get() {
        // Arguments are evaluated left to right, so the providers are queried in parameter order,
        // from the model through CrashlyticsWrapper. An exception from any of them stops
        // construction before the later providers are read.
        return createViewModel((ProductReviewNotificationDetailModel) this.productReviewNotificationDetailModelProvider.get(), (LoadReviewDetailUseCase) this.loadReviewDetailUseCaseProvider.get(), (SubscribeReviewDetailUseCase) this.subscribeReviewDetailUseCaseProvider.get(), (SubscribeReviewDetailWithAdUseCase) this.subscribeReviewDetailWithAdUseCaseProvider.get(), (UpdateCoupangSrlUseCase) this.updateCoupangSrlUseCaseProvider.get(), (SubscribeReviewStayTimeUseCase) this.subscribeReviewStayTimeUseCaseProvider.get(), (SubscribeCoupangSrlUseCase) this.subscribeCoupangSrlUseCaseProvider.get(), (ReviewRouterStateMapper) this.reviewRouterStateMapperProvider.get(), (DeviceUser) this.deviceUserProvider.get(), (ReviewDetailLogInteractor) this.reviewDetailLogInteractorProvider.get(), (CrashlyticsWrapper) this.crashlyticsWrapperProvider.get());
    }
}
