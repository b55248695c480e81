/*
 * Injects the region behavior provider into the easy login activity. injectMembers pulls one value
 * from the provider and writes it through the static setter, which can also be used alone to set
 * the field from a given value.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EasyLoginActivity_MembersInjector implements MembersInjector<EasyLoginActivity> {
  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  @Override
  public void injectMembers(EasyLoginActivity instance) {
    injectRegionBehaviorProvider(instance, regionBehaviorProvider.get());
  }

  public static void injectRegionBehaviorProvider(EasyLoginActivity instance,
      RegionBehaviorProvider regionBehaviorProvider) {
    // Assigns the field directly, so it must not be private in the activity.
    instance.regionBehaviorProvider = regionBehaviorProvider;
  }
}
