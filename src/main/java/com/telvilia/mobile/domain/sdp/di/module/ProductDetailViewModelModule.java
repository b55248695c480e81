/*
 * Tells Hilt which implementation to hand out when code in a ViewModel's graph asks for one of the
 * product-detail use cases, the bottom-button web-view data source and repository, or the
 * analytics log convertor. Each method is an abstract @Binds declaration, so Dagger supplies the
 * body and the parameter type must implement the return type. All bindings but the last are
 * @ViewModelScoped, which gives one shared instance per ViewModel. The last binding carries no
 * scope.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.data.datasource.BottomButtonWebViewDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.BottomButtonWebViewDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.repository.BottomButtonWebViewRepository;
import com.telvilia.mobile.domain.sdp.data.repository.BottomButtonWebViewRepositoryImpl;
import com.telvilia.mobile.domain.sdp.domain.BottomButtonWebViewUseCase;
import com.telvilia.mobile.domain.sdp.domain.BottomButtonWebViewUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.CheckPhoneNumberVerificationUseCase;
import com.telvilia.mobile.domain.sdp.domain.CheckPhoneNumberVerificationUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCase;
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetAdvertisementUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetAdvertisementUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetCartInterstitialUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetLoyaltyStatusUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetLoyaltyStatusUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetPreloadImageUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetPreloadImageUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.LandingUseCase;
import com.telvilia.mobile.domain.sdp.domain.LandingUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowNotifyUseCase;
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowNotifyUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowUseCase;
import com.telvilia.mobile.domain.sdp.domain.RequestStoreFollowUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.UpdateTradeInProductUseCase;
import com.telvilia.mobile.domain.sdp.domain.UpdateTradeInProductUseCaseImpl;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;
import com.telvilia.mobile.domain.sdp.monitoring.log.marketing.ProductDetailAnalyticsLogConvertor;
import com.telvilia.mobile.domain.sdp.monitoring.log.marketing.ProductDetailAnalyticsLogConvertorImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

/**
 * Installing in ViewModelComponent makes these bindings resolvable only for ViewModels and the
 * objects they inject. Activities and fragments cannot request them directly.
 */
@InstallIn({ViewModelComponent.class})
@dagger.Module
public interface ProductDetailViewModelModule {

    // Two injections inside one ViewModel receive the same GetProductDetailUseCaseImpl, while a
    // second ViewModel gets its own. The same holds for every binding below that carries this
    // scope.
    @ViewModelScoped
    @Binds
    @NotNull
    GetProductDetailUseCase bindsGetProductDetailUseCase(@NotNull GetProductDetailUseCaseImpl useCase);

    @ViewModelScoped
    @Binds
    @NotNull
    GetAdvertisementUseCase bindsGetAdvertisementUseCase(@NotNull GetAdvertisementUseCaseImpl useCase);

    @ViewModelScoped
    @Binds
    @NotNull
    BottomButtonWebViewUseCase bindsBottomButtonWebViewUseCase(@NotNull BottomButtonWebViewUseCaseImpl useCase);

    @ViewModelScoped
    @Binds
    @NotNull
    CheckPhoneNumberVerificationUseCase bindsCheckPhoneNumberVerificationUseCase(@NotNull CheckPhoneNumberVerificationUseCaseImpl useCase);

    @ViewModelScoped
    @Binds
    @NotNull
    ConfirmRestockUseCase bindsConfirmRestockUseCase(@NotNull ConfirmRestockUseCaseImpl useCase);

    @ViewModelScoped
    @Binds
    @NotNull
    GetLoyaltyStatusUseCase bindsGetLoyaltyStatusUseCase(@NotNull GetLoyaltyStatusUseCaseImpl useCase);

    @ViewModelScoped
    @Binds
    @NotNull
    GetPreloadImageUseCase bindsGetPreloadImageUseCase(@NotNull GetPreloadImageUseCaseImpl useCase);

    @ViewModelScoped
    @Binds
    @NotNull
    RequestStoreFollowUseCase bindsRequestStoreFollowUseCase(@NotNull RequestStoreFollowUseCaseImpl useCase);

    @ViewModelScoped
    @Binds
    @NotNull
    RequestStoreFollowNotifyUseCase bindsRequestStoreFollowNotifyUseCase(@NotNull RequestStoreFollowNotifyUseCaseImpl useCase);

    // The data source and the repository share this component and scope. Any class in one
    // ViewModel's graph that asks for either interface gets the instance the rest of that
    // ViewModel already holds.
    @ViewModelScoped
    @Binds
    @NotNull
    BottomButtonWebViewDataSource bindsBottomButtonWebViewDataSource(@NotNull BottomButtonWebViewDataSourceImpl webViewDataSource);

    @ViewModelScoped
    @Binds
    @NotNull
    BottomButtonWebViewRepository bindsBottomButtonWebViewRepository(@NotNull BottomButtonWebViewRepositoryImpl webViewRepository);

    // Swapping an implementation class here changes it for every ViewModel injection at once. The
    // replacement must still implement UpdateTradeInProductUseCase, or the binding will not
    // compile.
    @ViewModelScoped
    @Binds
    @NotNull
    UpdateTradeInProductUseCase bindsUpdateTradeInProductUseCase(@NotNull UpdateTradeInProductUseCaseImpl updateTradeInProductUseCase);

    // The interface lives in the interfaces.usecase package while the implementation sits in
    // domain. This binding is what makes a request for the former resolve to the latter.
    @ViewModelScoped
    @Binds
    @NotNull
    GetCartInterstitialUseCase bindsGetCartInterstitialUseCase(@NotNull GetCartInterstitialUseCaseImpl getCartInterstitialUseCase);

    @ViewModelScoped
    @Binds
    @NotNull
    LandingUseCase bindsLandingUseCase(@NotNull LandingUseCaseImpl landingUseCase);

    // With no @ViewModelScoped, this binding caches nothing per ViewModel. Each injection site may
    // get a separate convertor unless ProductDetailAnalyticsLogConvertorImpl declares a scope of
    // its own.
    @Binds
    @NotNull
    ProductDetailAnalyticsLogConvertor bindsProductDetailAnalyticsLogConvertor(
            @NotNull ProductDetailAnalyticsLogConvertorImpl productDetailAnalyticsLogConvertor
    );
}
