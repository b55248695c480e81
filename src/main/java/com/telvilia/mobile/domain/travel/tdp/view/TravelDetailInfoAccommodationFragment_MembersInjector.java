/*
 * Field injector for the info accommodation fragment: it keeps a provider for the fragment event
 * manager and, on injectMembers, takes one instance from it and assigns it to the fragment.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelDetailInfoAccommodationFragment_MembersInjector implements MembersInjector<TravelDetailInfoAccommodationFragment> {
  private final Provider<TravelFragmentEventManager> eventManagerProvider;

  public TravelDetailInfoAccommodationFragment_MembersInjector(
      Provider<TravelFragmentEventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(TravelDetailInfoAccommodationFragment instance) {
    // get() runs on every injectMembers call, so the fragment receives whatever instance the
    // provider yields at that time.
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * Writes the field directly, so eventManager in the fragment must stay non-private for this
   * assignment to compile.
   */
  public static void injectEventManager(TravelDetailInfoAccommodationFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
