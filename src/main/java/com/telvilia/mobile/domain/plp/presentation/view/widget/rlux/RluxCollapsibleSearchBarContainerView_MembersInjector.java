/*
 * Dagger members injector that sets the container view's referrerStore field. injectMembers asks
 * the provider for a value on each call and hands it to the static setter, which other code can
 * also call directly with a given store.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RluxCollapsibleSearchBarContainerView_MembersInjector implements MembersInjector<RluxCollapsibleSearchBarContainerView> {
  private final Provider<ReferrerStore> referrerStoreProvider;

  public RluxCollapsibleSearchBarContainerView_MembersInjector(
      Provider<ReferrerStore> referrerStoreProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
  }

  @Override
  public void injectMembers(RluxCollapsibleSearchBarContainerView instance) {
    injectReferrerStore(instance, referrerStoreProvider.get());
  }

  public static void injectReferrerStore(RluxCollapsibleSearchBarContainerView instance,
      ReferrerStore referrerStore) {
    // This is a plain field write, so referrerStore must be visible to this class rather than
    // private.
    instance.referrerStore = referrerStore;
  }
}
