/*
 * Dagger members injector for two fields of RecentListEmptyView. injectMembers gets a
 * MainRemoteIntentBuilder and an ApplicationThemeProvider from their providers. It hands each to a
 * static helper that writes the matching field directly.
 */
package com.telvilia.mobile.domain.recentlyviewed.view;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecentListEmptyView_MembersInjector implements MembersInjector<RecentListEmptyView> {
  private Provider<MainRemoteIntentBuilder> mainRemoteIntentBuilderProvider;

  private Provider<ApplicationThemeProvider> themeProvider;

  @Override
  public void injectMembers(RecentListEmptyView instance) {
    // Each provider's get runs at injection time, and each call writes a separate field.
    injectMainRemoteIntentBuilder(instance, mainRemoteIntentBuilderProvider.get());
    injectApplicationThemeProvider(instance, themeProvider.get());
  }

  public static void injectMainRemoteIntentBuilder(RecentListEmptyView instance,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    // This is a direct field write, so the field must stay non-private and visible to this
    // package, or the injector will not compile.
    instance.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
  }

  public static void injectApplicationThemeProvider(RecentListEmptyView instance,
      ApplicationThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
