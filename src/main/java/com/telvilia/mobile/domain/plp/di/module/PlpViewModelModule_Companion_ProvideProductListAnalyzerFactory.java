/*
 * Provides a view-model-scoped BasicAnalyzer that needs no inputs. Each call goes to
 * PlpViewModelModule.Companion.provideBasicAnalyzer and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.tti.BasicAnalyzer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpViewModelModule_Companion_ProvideProductListAnalyzerFactory implements Factory<BasicAnalyzer> {
  public static BasicAnalyzer proxyProvideProductListAnalyzer() {
    return Preconditions.d(PlpViewModelModule.Companion.provideBasicAnalyzer());
  }

  @Override
  public BasicAnalyzer get() {
    return proxyProvideProductListAnalyzer();
  }

  /**
   * Lazy holder idiom: INSTANCE is built when InstanceHolder is first touched, which the JVM makes
   * happen once, and this factory has no fields, so one instance can be shared.
   */
  private static final class InstanceHolder {
    static final PlpViewModelModule_Companion_ProvideProductListAnalyzerFactory INSTANCE = new PlpViewModelModule_Companion_ProvideProductListAnalyzerFactory();
  }
}
