/*
 * Dagger factory for the IntentLink set. Both get() and provideIntentLinkSet() call the module's
 * provideIntentLinkList() and return its result passed through Preconditions.d. The result type is
 * a Set despite the method name. No state is kept between calls.
 */
package com.telvilia.mobile.domain.webview.common;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

/**
 *
 * {@link IntentLink} 목록을 전달한다.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkSet();
  }

  public static Set<IntentLink> provideIntentLinkSet() {
    return Preconditions.d(WebViewSingletonModule.Companion.provideIntentLinkList());
  }

  // Holds one shared factory, created only when this holder class is first loaded.
  private static final class InstanceHolder {
    static final WebViewSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new WebViewSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
