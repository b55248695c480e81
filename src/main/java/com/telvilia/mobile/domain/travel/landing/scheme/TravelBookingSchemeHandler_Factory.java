/*
 * Supplies TravelBookingSchemeHandler instances to Dagger; the handler takes no constructor
 * arguments.
 */
package com.telvilia.mobile.domain.travel.landing.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class TravelBookingSchemeHandler_Factory implements Factory<TravelBookingSchemeHandler> {
  @Override
  public TravelBookingSchemeHandler get() {
    return newInstance();
  }

  public static TravelBookingSchemeHandler newInstance() {
    return new TravelBookingSchemeHandler();
  }

  private static final class InstanceHolder {
    static final TravelBookingSchemeHandler_Factory INSTANCE = new TravelBookingSchemeHandler_Factory();
  }
}
