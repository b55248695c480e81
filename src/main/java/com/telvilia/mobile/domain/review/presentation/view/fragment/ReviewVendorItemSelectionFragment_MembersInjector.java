/*
 * Fills the injected fields of a ReviewVendorItemSelectionFragment from eleven providers. The
 * constructor stores one provider per field. injectMembers asks each provider for a value and
 * writes it through static setters: first those of the ReviewFragment and ReviewListFragment
 * injectors for inherited fields, then this class's own setters for the five fields the fragment
 * declares itself. Two CommonViewTypeStore providers are kept because the list fragment and this
 * fragment each have their own field of that type.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductLogInteractor;
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewVendorItemSelectionFragment_MembersInjector implements MembersInjector<ReviewVendorItemSelectionFragment> {
  private final Provider<ReviewModelProvider> reviewModelProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private final Provider<ReviewUrlProvider> reviewUrlProvider;

  private final Provider<ReviewListLogInteractor> reviewListLogInteractorProvider;

  /**
   * Feeds the fragment's own commonViewTypeStore field, which initListAdapter hands to the
   * adapter; the provider above feeds the list fragment's field of the same type.
   */
  private final Provider<CommonViewTypeStore> fragmentCommonViewTypeStoreProvider;

  private final Provider<ReviewWriteHandler> reviewWriteHandlerProvider;

  private final Provider<ReviewWriteLogInteractor> reviewWriteLogInteractorProvider;

  private final Provider<ReviewableProductLogInteractor> reviewableProductLogInteractorProvider;

  private final Provider<NetworkUtilProvider> networkUtilProviderProvider;

  /**
   * Parameters arrive in the same order that injectMembers uses them, one per injected field.
   */
  public ReviewVendorItemSelectionFragment_MembersInjector(
      Provider<ReviewModelProvider> reviewModelProvider,
      Provider<ReferrerStore> referrerStoreProvider, Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<CommonViewTypeStore> commonViewTypeStoreProvider,
      Provider<ReviewUrlProvider> reviewUrlProvider,
      Provider<ReviewListLogInteractor> reviewListLogInteractorProvider,
      Provider<CommonViewTypeStore> fragmentCommonViewTypeStoreProvider,
      Provider<ReviewWriteHandler> reviewWriteHandlerProvider,
      Provider<ReviewWriteLogInteractor> reviewWriteLogInteractorProvider,
      Provider<ReviewableProductLogInteractor> reviewableProductLogInteractorProvider,
      Provider<NetworkUtilProvider> networkUtilProviderProvider) {
    this.reviewModelProvider = reviewModelProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.commonViewTypeStoreProvider = commonViewTypeStoreProvider;
    this.reviewUrlProvider = reviewUrlProvider;
    this.reviewListLogInteractorProvider = reviewListLogInteractorProvider;
    this.fragmentCommonViewTypeStoreProvider = fragmentCommonViewTypeStoreProvider;
    this.reviewWriteHandlerProvider = reviewWriteHandlerProvider;
    this.reviewWriteLogInteractorProvider = reviewWriteLogInteractorProvider;
    this.reviewableProductLogInteractorProvider = reviewableProductLogInteractorProvider;
    this.networkUtilProviderProvider = networkUtilProviderProvider;
  }

  /**
   * Calls get() on each provider once per injection, so each fragment receives whatever instances
   * the providers return at that moment. Inherited fields are set before the fragment's own.
   */
  @Override
  public void injectMembers(ReviewVendorItemSelectionFragment instance) {
    ReviewFragment_MembersInjector.setReviewModelProvider(instance, reviewModelProvider.get());
    ReviewListFragment_MembersInjector.setReferrerStore(instance, referrerStoreProvider.get());
    ReviewListFragment_MembersInjector.setCoupangNetwork(instance, coupangNetworkProvider.get());
    ReviewListFragment_MembersInjector.setCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    ReviewListFragment_MembersInjector.setReviewUrlProvider(instance, reviewUrlProvider.get());
    ReviewListFragment_MembersInjector.setReviewListLogInteractor(instance, reviewListLogInteractorProvider.get());
    setCommonViewTypeStore(instance, fragmentCommonViewTypeStoreProvider.get());
    setReviewWriteHandler(instance, reviewWriteHandlerProvider.get());
    setReviewWriteLogInteractor(instance, reviewWriteLogInteractorProvider.get());
    setReviewableProductLogInteractor(instance, reviewableProductLogInteractorProvider.get());
    setNetworkUtilProvider(instance, networkUtilProviderProvider.get());
  }

  /**
   * Each setter writes the field directly, which requires the fragment's fields to be visible to
   * this class rather than private. Because they are public and static, any injector holding an
   * instance can call them, the same way injectMembers uses the parent injectors' setters.
   */
  public static void setNetworkUtilProvider(ReviewVendorItemSelectionFragment instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  public static void setReviewWriteHandler(ReviewVendorItemSelectionFragment instance,
      ReviewWriteHandler reviewWriteHandler) {
    instance.reviewWriteHandler = reviewWriteHandler;
  }

  public static void setReviewWriteLogInteractor(ReviewVendorItemSelectionFragment instance,
      ReviewWriteLogInteractor reviewWriteLogInteractor) {
    instance.reviewWriteLogInteractor = reviewWriteLogInteractor;
  }

  public static void setReviewableProductLogInteractor(ReviewVendorItemSelectionFragment instance,
      ReviewableProductLogInteractor reviewableProductLogInteractor) {
    instance.reviewableProductLogInteractor = reviewableProductLogInteractor;
  }

  /**
   * Sets the field declared in ReviewVendorItemSelectionFragment itself, separate from the list
   * fragment's field set through ReviewListFragment_MembersInjector.
   */
  public static void setCommonViewTypeStore(ReviewVendorItemSelectionFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    instance.commonViewTypeStore = commonViewTypeStore;
  }
}
