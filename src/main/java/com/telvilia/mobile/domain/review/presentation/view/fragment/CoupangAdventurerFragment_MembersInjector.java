/*
 * Fills the dependency fields of a CoupangAdventurerFragment in two stages. First come the fields
 * declared by its ancestor fragments, set through the static setters of
 * ReviewFragment_MembersInjector and ReviewListFragment_MembersInjector. Then come the two fields
 * the fragment declares itself. Each provider is asked for exactly one value per injectMembers
 * call. The static inject methods assign straight to the fragment's referrerStore and
 * viewTypeStore fields, so those fields must stay visible from this package.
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
public final class CoupangAdventurerFragment_MembersInjector implements MembersInjector<CoupangAdventurerFragment> {
  /**
   * Feeds the ReviewListFragment setter, while fragmentReferrerStoreProvider feeds the fragment's
   * own referrerStore field, so the two fields get their values from separate providers.
   */
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<ReviewUrlProvider> urlProvider;

  private Provider<ReviewModelProvider> reviewModelProvider;

  private Provider<ReviewListLogInteractor> logInteractorProvider;

  private Provider<ReferrerStore> fragmentReferrerStoreProvider;

  /**
   * Same split as the referrer stores: this one goes to the ReviewListFragment setter, and
   * fragmentViewTypeStoreProvider goes to the fragment's own field.
   */
  private Provider<CommonViewTypeStore> viewTypeStoreProvider;

  private Provider<CommonViewTypeStore> fragmentViewTypeStoreProvider;

  @Override
  public void injectMembers(CoupangAdventurerFragment instance) {
    // Ancestor fields are filled before the fragment's own, following the class hierarchy from the
    // base down.
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    ReviewListFragment_MembersInjector.setReferrerStore(instance, referrerStoreProvider.get());
    ReviewListFragment_MembersInjector.setNetwork(instance, coupangNetworkProvider.get());
    ReviewListFragment_MembersInjector.setViewTypeStore(instance, viewTypeStoreProvider.get());
    ReviewListFragment_MembersInjector.setUrlProvider(instance, urlProvider.get());
    ReviewListFragment_MembersInjector.setLogInteractor(instance, logInteractorProvider.get());
    // The fragment's own fields are written last, after every ancestor setter has run.
    injectReferrerStore(instance, fragmentReferrerStoreProvider.get());
    injectViewTypeStore(instance, fragmentViewTypeStoreProvider.get());
  }

  /**
   * Plain field write that replaces any earlier value and stores null as given.
   */
  public static void injectReferrerStore(CoupangAdventurerFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectViewTypeStore(CoupangAdventurerFragment instance,
      CommonViewTypeStore viewTypeStore) {
    instance.viewTypeStore = viewTypeStore;
  }
}
