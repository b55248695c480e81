/*
 * Dagger factory for the Boolean key-set entry of MultiAccountsViewModel. get boxes the result of
 * provideEnabled, which returns KeyModule.isEnabled, and that is always true. InstanceHolder holds
 * a single factory instance that is built when the holder class is first loaded.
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
public final class MultiAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return MultiAccountsViewModel_HiltModules.KeyModule.isEnabled();
  }

  private static final class InstanceHolder {
    static final MultiAccountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiAccountsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
