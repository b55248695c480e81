/*
 * Supplies the CalendarDataSource with no dependencies. It delegates to the Companion of
 * HomeSingletonModule and returns the result through Preconditions.d, and the scope metadata marks
 * the binding Singleton.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.domain.home.data.datasource.CalendarDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideCalendarDataSourceFactory implements Factory<CalendarDataSource> {
  /**
   * This method keeps no cache, so any singleton reuse must come from whatever calls it, and each
   * call here runs the module method again.
   */
  @Override
  public CalendarDataSource get() {
    return provideCalendarDataSource();
  }

  public static CalendarDataSource provideCalendarDataSource() {
    return Preconditions.d(HomeSingletonModule.Companion.provideCalendarDataSource());
  }

  private static final class InstanceHolder {
    static final HomeSingletonModule_Companion_ProvideCalendarDataSourceFactory INSTANCE = new HomeSingletonModule_Companion_ProvideCalendarDataSourceFactory();
  }
}
