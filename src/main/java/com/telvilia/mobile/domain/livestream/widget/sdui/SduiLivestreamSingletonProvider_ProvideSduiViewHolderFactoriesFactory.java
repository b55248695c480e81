/*
 * A factory that supplies the SDUI view-holder set to the dependency graph. get() forwards the
 * module to provideSduiViewHolderFactories, which calls getViewHolderFactories and passes the
 * result through Preconditions.d.
 */
package com.telvilia.mobile.domain.livestream.widget.sdui;

import com.telvilia.mobile.commonui.template.ViewHolderFactory;
import com.telvilia.mobile.commonui.template.ViewType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import kotlin.Pair;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SduiLivestreamSingletonProvider_ProvideSduiViewHolderFactoriesFactory implements Factory<Set<Pair<ViewType, ViewHolderFactory<?>>>> {
  /**
   * get() reads this module on each call; it holds no cached set.
   */
  private SduiLivestreamSingletonProvider module;

  @Override
  public Set<Pair<ViewType, ViewHolderFactory<?>>> get() {
    return provideSduiViewHolderFactories(module);
  }

  public static Set<Pair<ViewType, ViewHolderFactory<?>>> provideSduiViewHolderFactories(
      SduiLivestreamSingletonProvider instance) {
    // Each call returns a newly built set, because the module creates a new factory-set object per
    // call.
    return Preconditions.d(instance.getViewHolderFactories());
  }
}
