/*
 * Dagger factory that gives the Hilt view-model key set its Boolean entry for the easy-login view
 * model. Both get and the static provideEnabled pass the call on to KeyModule.isEnabled, and get
 * boxes the result. InstanceHolder keeps one shared factory that is created only when the holder
 * class is first touched.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class EasyLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    // The value comes only from KeyModule, so changing isEnabled there changes what every caller
    // of this factory sees.
    return EasyLoginViewModel_HiltModules.KeyModule.isEnabled();
  }

  private static final class InstanceHolder {
    static final EasyLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EasyLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
