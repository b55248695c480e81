/*
 * Dagger factory for ViewVisibilityStateManager, which needs no dependencies. get() delegates to
 * newInstance(), so each call builds a new manager rather than returning a shared one.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewVisibilityStateManager_Factory implements Factory<ViewVisibilityStateManager> {
  @Override
  public ViewVisibilityStateManager get() {
    return newInstance();
  }

  /**
   * Static, so a manager can be built without a factory instance.
   */
  public static ViewVisibilityStateManager newInstance() {
    return new ViewVisibilityStateManager();
  }

  private static final class InstanceHolder {
    static final ViewVisibilityStateManager_Factory INSTANCE = new ViewVisibilityStateManager_Factory();
  }
}
