/*
 * Supplies SearchPaginationLogger instances through the Dagger Factory interface. get() delegates
 * to the static newInstance(), which takes no dependencies, so every call builds a new logger.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.paginationlogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchPaginationLogger_Factory implements Factory<SearchPaginationLogger> {
  @Override
  public SearchPaginationLogger get() {
    return newInstance();
  }

  public static SearchPaginationLogger newInstance() {
    return new SearchPaginationLogger();
  }

  /**
   * Holds one shared factory instance, created when the JVM first initialises this nested class.
   */
  private static final class InstanceHolder {
    static final SearchPaginationLogger_Factory INSTANCE = new SearchPaginationLogger_Factory();
  }
}
