/*
 * Fills RecommendationListFragment's injected fields from eleven providers. Each static inject
 * method assigns exactly one field, so a caller can set a single dependency on its own.
 * injectMembers runs all eleven in a fixed order: it calls get() once on ten providers and passes
 * the dependency provider through unresolved. Some field names differ from their method names: the
 * tooltip wrapper goes into cartTooltipManager and the dependency provider into
 * cartActivityRemoteIntentBuilder.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation;

import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.plp.di.factory.RecommendationListViewModelAssistedFactory;
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger;
import com.telvilia.mobile.image.loader.ImageLoadRequester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecommendationListFragment_MembersInjector implements MembersInjector<RecommendationListFragment> {
    /**
     * One provider per injected field; in this class each one is read only inside injectMembers.
     */
    private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;
    private Provider<RecommendationListLogger> recommendationListLoggerProvider;
    /**
     * Supplies the factory object itself, so no view model is created during injection.
     */
    private Provider<RecommendationListViewModelAssistedFactory> recommendationListViewModelAssistedFactoryProvider;
    private Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;
    private Provider<TitleBarBuilder> titleBarBuilderProvider;
    /**
     * Raw, untyped provider; it is stored on the fragment as is, so whatever it supplies is
     * created only when something later calls get() on that field.
     */
    private Provider dependencyProvider;
    private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;
    private Provider<TabMenuHelper> tabMenuHelperProvider;
    private Provider<RdsMVVMProvider> rdsMVVMProviderProvider;
    private Provider<ImageLoadRequester> imageLoadRequesterProvider;
    private Provider<StringResourceProvider> stringResourceProviderProvider;

    public static void injectViewModelAssistedFactory(RecommendationListFragment recommendationListFragment, RecommendationListViewModelAssistedFactory recommendationListViewModelAssistedFactory) {
        recommendationListFragment.viewModelAssistedFactory = recommendationListViewModelAssistedFactory;
    }

    public static void injectDependencyProvider(RecommendationListFragment recommendationListFragment, javax.inject.Provider provider) {
        // Takes a javax.inject.Provider; injectMembers passes the dagger.internal.Provider field
        // straight in, which compiles because that type extends javax.inject.Provider.
        recommendationListFragment.cartActivityRemoteIntentBuilder = provider;
    }

    public static void injectCartTooltipWrapper(RecommendationListFragment recommendationListFragment, CartTooltipWrapper cartTooltipWrapper) {
        // The wrapper is stored in a field named cartTooltipManager, so tooltip code on the
        // fragment refers to it by that name.
        recommendationListFragment.cartTooltipManager = cartTooltipWrapper;
    }

    public static void injectCommonListAdapterFactory(RecommendationListFragment recommendationListFragment, CommonListAdapterFactory commonListAdapterFactory) {
        recommendationListFragment.commonListAdapterFactory = commonListAdapterFactory;
    }

    public static void injectImageLoadRequester(RecommendationListFragment recommendationListFragment, ImageLoadRequester imageLoadRequester) {
        recommendationListFragment.imageLoadRequester = imageLoadRequester;
    }

    public static void injectRdsMVVMProvider(RecommendationListFragment recommendationListFragment, RdsMVVMProvider rdsMVVMProvider) {
        recommendationListFragment.rdsMVVMProvider = rdsMVVMProvider;
    }

    public static void injectRecommendationListLogger(RecommendationListFragment recommendationListFragment, RecommendationListLogger recommendationListLogger) {
        recommendationListFragment.recommendationListLogger = recommendationListLogger;
    }

    public static void injectStringResourceProvider(RecommendationListFragment recommendationListFragment, StringResourceProvider stringResourceProvider) {
        recommendationListFragment.stringResourceProvider = stringResourceProvider;
    }

    public static void injectTabMenuHelper(RecommendationListFragment recommendationListFragment, TabMenuHelper tabMenuHelper) {
        recommendationListFragment.tabMenuHelper = tabMenuHelper;
    }

    public static void injectTitleBarBuilder(RecommendationListFragment recommendationListFragment, TitleBarBuilder titleBarBuilder) {
        recommendationListFragment.titleBarBuilder = titleBarBuilder;
    }

    public static void injectViewableImpressionLogManager(RecommendationListFragment recommendationListFragment, ViewableImpressionLogManager viewableImpressionLogManager) {
        recommendationListFragment.viewableImpressionLogManager = viewableImpressionLogManager;
    }

    /**
     * Every setter writes one independent field, so no assignment depends on another. All provider
     * get() calls happen here, and one that throws stops injection partway, leaving every later
     * field in this order unset.
     */
    public void injectMembers(RecommendationListFragment recommendationListFragment) {
        injectCartTooltipWrapper(recommendationListFragment, (CartTooltipWrapper) this.cartTooltipWrapperProvider.get());
        injectRecommendationListLogger(recommendationListFragment, (RecommendationListLogger) this.recommendationListLoggerProvider.get());
        injectViewModelAssistedFactory(recommendationListFragment, (RecommendationListViewModelAssistedFactory) this.recommendationListViewModelAssistedFactoryProvider.get());
        injectViewableImpressionLogManager(recommendationListFragment, (ViewableImpressionLogManager) this.viewableImpressionLogManagerProvider.get());
        injectTitleBarBuilder(recommendationListFragment, (TitleBarBuilder) this.titleBarBuilderProvider.get());
        // Unlike every other step, there is no get() here: the provider itself is stored, so
        // nothing it supplies is built during injection.
        injectDependencyProvider(recommendationListFragment, this.dependencyProvider);
        injectCommonListAdapterFactory(recommendationListFragment, (CommonListAdapterFactory) this.commonListAdapterFactoryProvider.get());
        injectTabMenuHelper(recommendationListFragment, (TabMenuHelper) this.tabMenuHelperProvider.get());
        injectRdsMVVMProvider(recommendationListFragment, (RdsMVVMProvider) this.rdsMVVMProviderProvider.get());
        injectImageLoadRequester(recommendationListFragment, (ImageLoadRequester) this.imageLoadRequesterProvider.get());
        injectStringResourceProvider(recommendationListFragment, (StringResourceProvider) this.stringResourceProviderProvider.get());
    }
}
