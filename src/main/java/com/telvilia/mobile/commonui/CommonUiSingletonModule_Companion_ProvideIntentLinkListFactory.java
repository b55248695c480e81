/*
 * Provides the Set of IntentLink values from the module companion to Dagger, with get() and
 * provideIntentLinkList() returning the same companion result.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

/**
 * Both methods return a raw Set while the class implements Factory<Set<IntentLink>>, which Java
 * accepts as an unchecked override; the suppressions silence the resulting unchecked and rawtypes
 * warnings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonUiSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set get() {
    return provideIntentLinkList();
  }

  public static Set provideIntentLinkList() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideIntentLinkList());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
