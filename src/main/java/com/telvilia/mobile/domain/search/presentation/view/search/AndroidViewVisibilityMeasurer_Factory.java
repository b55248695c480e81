/*
 * Supplies AndroidViewVisibilityMeasurer objects for dependency injection. get() delegates to the
 * static newInstance(), so each call on either path builds a new measurer with no arguments.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidViewVisibilityMeasurer_Factory implements Factory<AndroidViewVisibilityMeasurer> {
  @Override
  public AndroidViewVisibilityMeasurer get() {
    return newInstance();
  }

  public static AndroidViewVisibilityMeasurer newInstance() {
    return new AndroidViewVisibilityMeasurer();
  }

  /**
   * Holds one shared factory, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final AndroidViewVisibilityMeasurer_Factory INSTANCE = new AndroidViewVisibilityMeasurer_Factory();
  }
}
