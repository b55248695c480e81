/*
 * Dagger factory for TravelListSearchInputSchemeParser, which has no dependencies; get and
 * newInstance both return a new parser on each call.
 */
package com.telvilia.mobile.domain.travel.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelListSearchInputSchemeParser_Factory implements Factory<TravelListSearchInputSchemeParser> {
  @Override
  public TravelListSearchInputSchemeParser get() {
    return newInstance();
  }

  public static TravelListSearchInputSchemeParser newInstance() {
    return new TravelListSearchInputSchemeParser();
  }

  /**
   * Holds one shared factory in a static field, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final TravelListSearchInputSchemeParser_Factory instance = new TravelListSearchInputSchemeParser_Factory();
  }
}
