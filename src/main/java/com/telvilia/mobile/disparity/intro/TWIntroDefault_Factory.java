/*
 * Supplies TWIntroDefault for dependency injection: get delegates to newInstance, which builds a
 * fresh object per call, so each instance stamps its own currentDate.
 */
package com.telvilia.mobile.disparity.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TWIntroDefault_Factory implements Factory<TWIntroDefault> {
  @Override
  public TWIntroDefault get() {
    return newInstance();
  }

  public static TWIntroDefault newInstance() {
    return new TWIntroDefault();
  }

  private static final class InstanceHolder {
    static final TWIntroDefault_Factory INSTANCE = new TWIntroDefault_Factory();
  }
}
