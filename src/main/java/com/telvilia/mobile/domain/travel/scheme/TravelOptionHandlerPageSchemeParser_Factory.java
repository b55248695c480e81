/*
 * Dagger factory for the dependency-free TravelOptionHandlerPageSchemeParser; get delegates to
 * newInstance, so every call builds a new parser.
 */
package com.telvilia.mobile.domain.travel.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelOptionHandlerPageSchemeParser_Factory implements Factory<TravelOptionHandlerPageSchemeParser> {
  @Override
  public TravelOptionHandlerPageSchemeParser get() {
    return newInstance();
  }

  public static TravelOptionHandlerPageSchemeParser newInstance() {
    return new TravelOptionHandlerPageSchemeParser();
  }

  /**
   * Holds one shared factory in a static field, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final TravelOptionHandlerPageSchemeParser_Factory instance = new TravelOptionHandlerPageSchemeParser_Factory();
  }
}
