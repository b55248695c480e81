/*
 * Fills the injected font scale provider field of BaseFragmentActivity. injectMembers takes one
 * value from the provider and passes it to the static setter, which writes the package-private
 * field directly. The activity's onResume reads that field, so this must run before the activity
 * resumes.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragmentActivity_MembersInjector implements MembersInjector<BaseFragmentActivity> {
  // Queried once on each injectMembers call.
  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity.fontScaleInfoProvider")
  public static void injectFontScaleInfoProvider(BaseFragmentActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
