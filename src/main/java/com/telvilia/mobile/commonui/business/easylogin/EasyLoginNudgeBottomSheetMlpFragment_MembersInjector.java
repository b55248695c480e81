/*
 * Fills the LocaleBehaviorProvider field of EasyLoginNudgeBottomSheetMlpFragment. injectMembers
 * pulls a value from the held provider and passes it to the static setter, which writes the
 * fragment field directly.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EasyLoginNudgeBottomSheetMlpFragment_MembersInjector implements MembersInjector<EasyLoginNudgeBottomSheetMlpFragment> {
  private final Provider<LocaleBehaviorProvider> localeProvider;

  public EasyLoginNudgeBottomSheetMlpFragment_MembersInjector(
      Provider<LocaleBehaviorProvider> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public void injectMembers(EasyLoginNudgeBottomSheetMlpFragment instance) {
    // The provider is queried on every call. Whether two injections receive the same instance
    // depends on the provider's scoping.
    injectLocaleBehaviorProvider(instance, localeProvider.get());
  }

  public static void injectLocaleBehaviorProvider(
      EasyLoginNudgeBottomSheetMlpFragment instance, LocaleBehaviorProvider localeBehaviorProvider) {
    // This direct assignment only compiles while localeBehaviorProvider is visible within this
    // package.
    instance.localeBehaviorProvider = localeBehaviorProvider;
  }
}
