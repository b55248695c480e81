/*
 * Dagger members injector that fills EngModeOnOffCheckerImpl's engSharedPref field, either from
 * its stored provider through injectMembers or from a value passed to the static
 * injectEngSharedPref. The factory uses the static form right after construction.
 */
package com.telvilia.mobile.domain.eng;

import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EngModeOnOffCheckerImpl_MembersInjector implements MembersInjector<EngModeOnOffCheckerImpl> {
  private final Provider<EngSharedPref> engSharedPrefProvider;

  public EngModeOnOffCheckerImpl_MembersInjector(Provider<EngSharedPref> engSharedPrefProvider) {
    this.engSharedPrefProvider = engSharedPrefProvider;
  }

  @Override
  public void injectMembers(EngModeOnOffCheckerImpl instance) {
    injectEngSharedPref(instance, engSharedPrefProvider.get());
  }

  public static void injectEngSharedPref(EngModeOnOffCheckerImpl instance,
      EngSharedPref engSharedPref) {
    // A plain field write, so engSharedPref has to stay non-private and reachable from this
    // package for this line to compile.
    instance.engSharedPref = engSharedPref;
  }
}
