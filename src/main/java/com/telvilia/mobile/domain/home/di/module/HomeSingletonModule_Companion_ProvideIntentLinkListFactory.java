/*
 * Supplies the set of IntentLink entries with no inputs. get() forwards to the static method,
 * which calls the Companion of HomeSingletonModule and passes the set through Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  public static Set provideIntentLinkList() {
    return Preconditions.d(HomeSingletonModule.Companion.provideIntentLinkList());
  }

  /**
   * INSTANCE is created once, when the JVM first initializes this holder class.
   */
  private static final class InstanceHolder {
    static final HomeSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new HomeSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
