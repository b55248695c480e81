/*
 * Builds AddToCartViewModel instances under Dagger's Factory contract. Each of the seventeen
 * Provider fields supplies one constructor dependency. get() reads every provider once, casts each
 * result to its type and passes all seventeen to newInstance, which calls the AddToCartViewModel
 * constructor. Because get() asks each provider afresh on every call, whether dependencies are
 * shared or newly made depends on that provider's own scope.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference;
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase;
import com.telvilia.mobile.common.domain.SingleUseCase;
import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartUseCase;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.cart.CartStateUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.RemoveFromCartUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.SubtractFromCartUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpRankProductUseCase;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.foundation.arch.Publisher;
import com.telvilia.mobile.foundation.arch.Subscriber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddToCartViewModel_Factory implements Factory<AddToCartViewModel> {
    /**
     * Field order differs from constructor order, so adding a dependency means updating the field,
     * get() and newInstance together. Holds the provider for CartStateUseCaseProvider, which
     * becomes the eleventh constructor argument.
     */
    private Provider<CartStateUseCaseProvider> cartStateProvider;
    private Provider<CommonListUseCaseProvider> commonListUseCaseProvider;
    private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;
    private Provider<DeviceUser> deviceUserProvider;
    /**
     * Supplies the FindSimilarProductsAddToCartChecker, passed sixth to the constructor.
     */
    private Provider<FindSimilarProductsAddToCartChecker> addToCartCheckerProvider;
    private Provider<SearchTrackingLogger> loggerProvider;
    private Provider<Publisher> publisherProvider;
    private Provider<Subscriber> subscriberProvider;
    /**
     * Supplies the StaticPolicySharedPreference, passed tenth to the constructor.
     */
    private Provider<StaticPolicySharedPreference> policyPreferenceProvider;
    private Provider<RemoveFromCartUseCase> removeFromCartUseCaseProvider;
    private Provider<ReplaceCartUseCase> replaceCartUseCaseProvider;
    private Provider<SearchResultModel> searchResultModelProvider;
    private Provider<SingleUseCase> singleUseCaseProvider;
    private Provider<UpRankProductUseCase> upRankProductUseCaseProvider;
    private Provider<GetThresholdProgressUseCase> thresholdProgressUseCaseProvider;
    private Provider<SubtractFromCartUseCase> subtractFromCartUseCaseProvider;
    /**
     * A Provider of StringResourceProvider, whose value goes in as the last constructor argument.
     */
    private Provider<StringResourceProvider> stringResourceProvider;

    @Override
    public AddToCartViewModel get() {
        // Providers are read in constructor parameter order. Every parameter has a distinct type,
        // so a misordered argument fails to compile rather than passing silently.
        return newInstance((SearchTrackingLogger) loggerProvider.get(), (CommonListUseCaseProvider) commonListUseCaseProvider.get(), (SingleUseCase) singleUseCaseProvider.get(), (SearchResultModel) searchResultModelProvider.get(), (DeviceUser) deviceUserProvider.get(), (FindSimilarProductsAddToCartChecker) addToCartCheckerProvider.get(), (Publisher) publisherProvider.get(), (Subscriber) subscriberProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get(), (StaticPolicySharedPreference) policyPreferenceProvider.get(), (CartStateUseCaseProvider) cartStateProvider.get(), (ReplaceCartUseCase) replaceCartUseCaseProvider.get(), (UpRankProductUseCase) upRankProductUseCaseProvider.get(), (GetThresholdProgressUseCase) thresholdProgressUseCaseProvider.get(), (SubtractFromCartUseCase) subtractFromCartUseCaseProvider.get(), (RemoveFromCartUseCase) removeFromCartUseCaseProvider.get(), (StringResourceProvider) stringResourceProvider.get());
    }

    /**
     * Static entry point that needs no Provider at all, so a caller holding ready instances can
     * build the view model directly. It passes its arguments straight through without checking
     * them.
     */
    public static AddToCartViewModel newInstance(SearchTrackingLogger logger, CommonListUseCaseProvider commonListUseCaseProvider2, SingleUseCase singleUseCase, SearchResultModel searchResultModel, DeviceUser deviceUser, FindSimilarProductsAddToCartChecker addToCartChecker, Publisher publisher, Subscriber subscriber, CrashlyticsWrapper crashlyticsWrapper, StaticPolicySharedPreference policyPreference, CartStateUseCaseProvider cartStateUseCaseProvider, ReplaceCartUseCase replaceCartUseCase, UpRankProductUseCase upRankProductUseCase, GetThresholdProgressUseCase thresholdProgressUseCase, SubtractFromCartUseCase subtractFromCartUseCase, RemoveFromCartUseCase removeFromCartUseCase, StringResourceProvider stringResourceProvider2) {
        return new AddToCartViewModel(logger, commonListUseCaseProvider2, singleUseCase, searchResultModel, deviceUser, addToCartChecker, publisher, subscriber, crashlyticsWrapper, policyPreference, cartStateUseCaseProvider, replaceCartUseCase, upRankProductUseCase, thresholdProgressUseCase, subtractFromCartUseCase, removeFromCartUseCase, stringResourceProvider2);
    }
}
