/*
 * Fills a ReviewListFragment's injected fields from six providers. Each injectMembers call takes
 * one instance from each provider and assigns them in a fixed order, starting with the model
 * provider through ReviewFragment_MembersInjector, which owns that field. The static inject
 * methods each set one package-private field directly, so this class must share the fragment's
 * package.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ReviewListFragment_MembersInjector implements MembersInjector<ReviewListFragment> {
  // Consumed only through ReviewFragment_MembersInjector, because that injector sets the model
  // provider field.
  private final Provider<ReviewModelProvider> reviewModelProvider;

  private final Provider<ReferrerStore> referrerStore;

  private final Provider<CoupangNetwork> coupangNetwork;

  private final Provider<CommonViewTypeStore> commonViewTypeStore;

  private final Provider<ReviewUrlProvider> reviewUrlProvider;

  private final Provider<ReviewListLogInteractor> reviewListLogInteractor;

  public ReviewListFragment_MembersInjector(Provider<ReviewModelProvider> reviewModelProvider,
      Provider<ReferrerStore> referrerStore, Provider<CoupangNetwork> coupangNetwork,
      Provider<CommonViewTypeStore> commonViewTypeStore,
      Provider<ReviewUrlProvider> reviewUrlProvider,
      Provider<ReviewListLogInteractor> reviewListLogInteractor) {
    this.reviewModelProvider = reviewModelProvider;
    this.referrerStore = referrerStore;
    this.coupangNetwork = coupangNetwork;
    this.commonViewTypeStore = commonViewTypeStore;
    this.reviewUrlProvider = reviewUrlProvider;
    this.reviewListLogInteractor = reviewListLogInteractor;
  }

  @Override
  public void injectMembers(ReviewListFragment instance) {
    // Set first, through the injector that owns the model provider field.
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectReferrerStore(instance, referrerStore.get());
    injectNetwork(instance, coupangNetwork.get());
    injectViewTypeStore(instance, commonViewTypeStore.get());
    injectUrlProvider(instance, reviewUrlProvider.get());
    injectLogInteractor(instance, reviewListLogInteractor.get());
  }

  // These public static setters can be called by other injectors to assign a single field without
  // a full injectMembers pass.
  public static void injectNetwork(ReviewListFragment instance, CoupangNetwork network) {
    instance.coupangNetwork = network;
  }

  public static void injectReferrerStore(ReviewListFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectLogInteractor(ReviewListFragment instance,
      ReviewListLogInteractor logInteractor) {
    instance.logInteractor = logInteractor;
  }

  public static void injectUrlProvider(ReviewListFragment instance,
      ReviewUrlProvider urlProvider) {
    instance.urlProvider = urlProvider;
  }

  // Assigns the store that the fragment later passes to every ReviewBaseAdapter it builds.
  public static void injectViewTypeStore(ReviewListFragment instance,
      CommonViewTypeStore viewTypeStore) {
    instance.viewTypeStore = viewTypeStore;
  }
}
