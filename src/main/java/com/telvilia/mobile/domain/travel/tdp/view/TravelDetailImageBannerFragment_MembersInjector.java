/*
 * Fills the event manager field of TravelDetailImageBannerFragment. injectMembers takes one value
 * from the provider for each call and assigns it straight to the field.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelDetailImageBannerFragment_MembersInjector implements MembersInjector<TravelDetailImageBannerFragment> {
  private Provider<TravelFragmentEventManager> eventManagerProvider;

  public TravelDetailImageBannerFragment_MembersInjector(
      Provider<TravelFragmentEventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(TravelDetailImageBannerFragment instance) {
    // get() is called again for each injection; whether every call returns the same manager
    // depends on how the binding is scoped.
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It relies on the field being
   * visible within the package.
   */
  public static void injectEventManager(TravelDetailImageBannerFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
