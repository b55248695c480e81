/*
 * Dagger factory for TravelItemDetailPageSchemeParser, which needs no dependencies. create returns
 * one shared factory kept in InstanceHolder, and each get call builds a new parser through
 * newInstance.
 */
package com.telvilia.mobile.domain.travel.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelItemDetailPageSchemeParser_Factory implements Factory<TravelItemDetailPageSchemeParser> {
  @Override
  public TravelItemDetailPageSchemeParser get() {
    return newInstance();
  }

  public static TravelItemDetailPageSchemeParser_Factory create() {
    return InstanceHolder.instance;
  }

  public static TravelItemDetailPageSchemeParser newInstance() {
    return new TravelItemDetailPageSchemeParser();
  }

  /**
   * The nested holder class is initialized by the JVM on first access. The single factory is
   * therefore created lazily, and class initialization guards it across threads.
   */
  private static final class InstanceHolder {
    static final TravelItemDetailPageSchemeParser_Factory instance = new TravelItemDetailPageSchemeParser_Factory();
  }
}
