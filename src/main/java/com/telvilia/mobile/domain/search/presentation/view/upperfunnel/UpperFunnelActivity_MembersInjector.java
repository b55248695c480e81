/*
 * Dagger members injector for UpperFunnelActivity with one dependency. injectMembers asks its
 * provider for a FontScaleInfoProvider on each call and assigns it to the activity's
 * fontScaleInfoProvider field through the static helper. That helper does the assignment alone, so
 * it can be called with an instance already in hand, without going through the provider.
 */
package com.telvilia.mobile.domain.search.presentation.view.upperfunnel;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpperFunnelActivity_MembersInjector implements MembersInjector<UpperFunnelActivity> {
  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  public UpperFunnelActivity_MembersInjector(Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  @Override
  public void injectMembers(UpperFunnelActivity instance) {
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  public static void injectFontScaleInfoProvider(UpperFunnelActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
