/*
 * Supplies the NetworkProgressHandler over VO for the activity.
 * PlpActivityModule.Companion.provideProductListProgressHandler builds it from the current
 * Activity, and the metadata records the ActivityScoped scope.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.foundation.dto.VO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvideNetworkProgressHandlerFactory implements Factory<NetworkProgressHandler<VO>> {
  private Provider<Activity> activityProvider;

  @Override
  public NetworkProgressHandler<VO> get() {
    return provideNetworkProgressHandler(activityProvider.get());
  }

  /**
   * Returns the raw NetworkProgressHandler type, which get hands back as
   * NetworkProgressHandler<VO> through an unchecked conversion.
   */
  public static NetworkProgressHandler provideNetworkProgressHandler(Activity activity) {
    return Preconditions.d(PlpActivityModule.Companion.provideProductListProgressHandler(activity));
  }
}
