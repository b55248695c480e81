package com.telvilia.mobile.domain.cart.mornitoring.mulfunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ValidateCartRule_Factory implements Factory<ValidateCartRule> {
  @Override
  public ValidateCartRule get() {
    return newInstance();
  }

  public static ValidateCartRule newInstance() {
    return new ValidateCartRule();
  }

  /**
   * Holds one shared factory, created by the JVM when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final ValidateCartRule_Factory INSTANCE = new ValidateCartRule_Factory();
  }
}
