/*
 * Supplies LocationRequesterImpl objects to Dagger: get() reads a Context from contextProvider,
 * marked with the application-context qualifier, and passes it to newInstance, which calls the
 * constructor directly, so each get() yields a new object.
 */
package com.telvilia.mobile.domain.address.location;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocationRequesterImpl_Factory implements Factory<LocationRequesterImpl> {
  private Provider<Context> contextProvider;

  @Override
  public LocationRequesterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LocationRequesterImpl newInstance(Context context) {
    return new LocationRequesterImpl(context);
  }
}
