/*
 * Dagger factory that builds a new SplashPopupNudgeViewModel on every get() call from the
 * SplashNudgeApiHandler its provider yields. newInstance lets a caller that already holds a
 * handler skip the provider.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels.splash;

import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPopupNudgeViewModel_Factory implements Factory<SplashPopupNudgeViewModel> {
  // This field is read only in get(). It must be set before get() runs, or the dereference throws
  // a NullPointerException.
  private Provider<SplashNudgeApiHandler> splashNudgeApiHandlerProvider;

  @Override
  public SplashPopupNudgeViewModel get() {
    return newInstance(splashNudgeApiHandlerProvider.get());
  }

  public static SplashPopupNudgeViewModel newInstance(
      SplashNudgeApiHandler splashNudgeApiHandler) {
    return new SplashPopupNudgeViewModel(splashNudgeApiHandler);
  }
}
