/*
 * Supplies AndroidDrawableAnimationController objects for dependency injection. get() delegates to
 * the static newInstance(), so both paths build a new controller with no arguments on every call.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidDrawableAnimationController_Factory implements Factory<AndroidDrawableAnimationController> {
  @Override
  public AndroidDrawableAnimationController get() {
    return newInstance();
  }

  public static AndroidDrawableAnimationController newInstance() {
    return new AndroidDrawableAnimationController();
  }

  /**
   * Holds one shared factory, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final AndroidDrawableAnimationController_Factory INSTANCE = new AndroidDrawableAnimationController_Factory();
  }
}
