/*
 * Fills the injected font scale provider field of BaseMvpActivity for any view and presenter
 * types. injectMembers gets one value from the provider and passes it to the static setter. The
 * setter takes the raw activity type, which the rawtypes suppression allows, so it works for every
 * type-argument combination. The injection has to happen before onResume, which reads the field.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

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
public final class BaseMvpActivity_MembersInjector<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>> implements MembersInjector<BaseMvpActivity<VIEW, PRESENTER>> {
  // Asked for a value on each injectMembers call.
  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  @Override
  public void injectMembers(BaseMvpActivity<VIEW, PRESENTER> instance) {
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.telvilia.mobile.commonui.architecture.activity.BaseMvpActivity.fontScaleInfoProvider")
  public static void injectFontScaleInfoProvider(BaseMvpActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
