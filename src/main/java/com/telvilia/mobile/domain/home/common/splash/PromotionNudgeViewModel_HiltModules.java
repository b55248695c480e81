/*
 * Groups the Hilt modules generated for PromotionNudgeViewModel: an empty binds module installed
 * in the view-model component and a key module installed in the activity-retained component.
 */
package com.telvilia.mobile.domain.home.common.splash;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PromotionNudgeViewModel.class
)
public final class PromotionNudgeViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true, so the value this module contributes is a fixed constant.
     */
    public static boolean provide() {
      return true;
    }
  }
}
