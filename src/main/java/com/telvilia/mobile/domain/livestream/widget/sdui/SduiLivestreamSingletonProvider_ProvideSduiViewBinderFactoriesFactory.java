/*
 * A factory that supplies the SDUI view-binder set to the dependency graph. get() hands the module
 * field to the static provide method, which calls getViewBinderFactories on it and passes the
 * result through Preconditions.d before returning it.
 */
package com.telvilia.mobile.domain.livestream.widget.sdui;

import com.telvilia.mobile.commonui.template.ViewType;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.SingleLegoDataBinderFactory;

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
public final class SduiLivestreamSingletonProvider_ProvideSduiViewBinderFactoriesFactory implements Factory<Set<Pair<ViewType, SingleLegoDataBinderFactory>>> {
  /**
   * The module instance that get() uses on every call. It is read each time rather than cached as
   * a result.
   */
  private SduiLivestreamSingletonProvider module;

  @Override
  public Set<Pair<ViewType, SingleLegoDataBinderFactory>> get() {
    return provideSduiViewBinderFactories(module);
  }

  public static Set<Pair<ViewType, SingleLegoDataBinderFactory>> provideSduiViewBinderFactories(
      SduiLivestreamSingletonProvider instance) {
    // Because getViewBinderFactories builds a new factory-set object each time, every call here
    // returns a freshly built set.
    return Preconditions.d(instance.getViewBinderFactories());
  }
}
