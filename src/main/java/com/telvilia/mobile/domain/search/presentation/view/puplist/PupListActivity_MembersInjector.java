/*
 * Dagger members injector that writes PupListActivity's one injected field, taking the value from
 * its provider.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PupListActivity_MembersInjector implements MembersInjector<PupListActivity> {
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public void injectMembers(PupListActivity instance) {
    // Calls get() at every injection, so each activity receives whatever instance the provider's
    // binding hands out.
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  /**
   * Static and public so generated code can set the field directly; that field therefore cannot be
   * private in PupListActivity.
   */
  public static void injectFontScaleInfoProvider(PupListActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
