/*
 * Dagger factory for TabMenuHelperImpl: each get call reads a GnbBehavior from the provider and
 * passes it to newInstance, so every call builds a new instance.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import com.telvilia.mobile.commonui.gnb.GnbBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TabMenuHelperImpl_Factory implements Factory<TabMenuHelperImpl> {
  private Provider<GnbBehavior> behaviorProvider;

  @Override
  public TabMenuHelperImpl get() {
    return newInstance(behaviorProvider.get());
  }

  public static TabMenuHelperImpl newInstance(GnbBehavior behavior) {
    return new TabMenuHelperImpl(behavior);
  }
}
