/*
 * Dagger factory for the web view A/B test info set. get() and the static provideABTestInfoSet()
 * follow the same path: they call WebViewSingletonModule.Companion.provideABTestInfoSet() and pass
 * its result through Preconditions.d. The factory keeps no fields, so each call runs the module
 * method again.
 */
package com.telvilia.mobile.domain.webview.common;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

/**
 *
 * web view area 에서 사용하는 {@link ABTestInfo}를 반환한다.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(WebViewSingletonModule.Companion.provideABTestInfoSet());
  }

  // Holds one shared factory, created when this holder class is first loaded rather than when the
  // outer class is.
  private static final class InstanceHolder {
    static final WebViewSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new WebViewSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
