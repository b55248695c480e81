/*
 * Dagger members injector for BaseAppCompatActivity that fills its package-private
 * fontScaleInfoProvider field from a Provider.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseAppCompatActivity_MembersInjector implements MembersInjector<BaseAppCompatActivity> {
  private Provider<FontScaleInfoProvider> fontScaleProvider;

  public BaseAppCompatActivity_MembersInjector(Provider<FontScaleInfoProvider> fontScaleProvider) {
    this.fontScaleProvider = fontScaleProvider;
  }
  /**
   * Static, so the field can be assigned without an injector instance. It writes the field
   * directly.
   */
  public static void injectFontScaleInfoProvider(BaseAppCompatActivity baseAppCompatActivity, FontScaleInfoProvider fontScaleInfoProvider) {
    baseAppCompatActivity.fontScaleInfoProvider = fontScaleInfoProvider;
  }
  @Override
  public void injectMembers(BaseAppCompatActivity baseAppCompatActivity) {
    // Each call asks the provider for a value, so whether repeated injections share one instance
    // depends on the provider's binding.
    injectFontScaleInfoProvider(baseAppCompatActivity, fontScaleProvider.get());
  }
}
