/*
 * Groups the two Hilt modules made for NewStoreSellerInfoViewModel: an empty binds module in the
 * view-model component, and a key module in the activity-retained component.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewStoreSellerInfoViewModel.class
)
public final class NewStoreSellerInfoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the binding's presence matters, so the value is the constant true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
