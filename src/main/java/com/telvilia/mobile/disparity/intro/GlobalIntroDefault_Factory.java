/*
 * Dagger factory for GlobalIntroDefault. Every get and newInstance call runs the constructor, so
 * each result formats its own timestamp and builds its own copy of the response string.
 */
package com.telvilia.mobile.disparity.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GlobalIntroDefault_Factory implements Factory<GlobalIntroDefault> {
  @Override
  public GlobalIntroDefault get() {
    return newInstance();
  }

  public static GlobalIntroDefault newInstance() {
    return new GlobalIntroDefault();
  }

  private static final class InstanceHolder {
    static final GlobalIntroDefault_Factory INSTANCE = new GlobalIntroDefault_Factory();
  }
}
