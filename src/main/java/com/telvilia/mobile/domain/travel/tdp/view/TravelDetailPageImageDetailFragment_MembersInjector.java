/*
 * Sets the one injected field of TravelDetailPageImageDetailFragment, its travel event manager. It
 * reads the provider once per injectMembers call and writes the value through the static setter,
 * which stores it directly in the package-visible field with no null check.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelDetailPageImageDetailFragment_MembersInjector implements MembersInjector<TravelDetailPageImageDetailFragment> {
  private Provider<TravelFragmentEventManager> eventManagerProvider;

  @Override
  public void injectMembers(TravelDetailPageImageDetailFragment instance) {
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectEventManager(TravelDetailPageImageDetailFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
