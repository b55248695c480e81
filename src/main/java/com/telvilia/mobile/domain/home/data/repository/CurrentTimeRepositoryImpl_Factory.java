/*
 * Creates CurrentTimeRepositoryImpl objects backed by a CalendarDataSource. get() reads the source
 * provider, and newInstance passes the source to the constructor.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.CalendarDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CurrentTimeRepositoryImpl_Factory implements Factory<CurrentTimeRepositoryImpl> {
  private Provider<CalendarDataSource> sourceProvider;

  @Override
  public CurrentTimeRepositoryImpl get() {
    // The provider is read on each call and a fresh repository is returned each time.
    return newInstance(sourceProvider.get());
  }

  public static CurrentTimeRepositoryImpl newInstance(CalendarDataSource source) {
    return new CurrentTimeRepositoryImpl(source);
  }
}
