/*
 * Dagger factory for the set of A/B test info supplied by MlpModule's companion. get delegates to
 * the static method, which calls the companion on every request and passes the result through
 * Preconditions.d before returning it.
 */
package com.telvilia.mobile.domain.mlp;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MlpModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(MlpModule.Companion.provideABTestInfoSet());
  }

  // Lazily created shared instance of this stateless factory.
  private static final class InstanceHolder {
    static final MlpModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new MlpModule_Companion_ProvideABTestInfoSetFactory();
  }
}
