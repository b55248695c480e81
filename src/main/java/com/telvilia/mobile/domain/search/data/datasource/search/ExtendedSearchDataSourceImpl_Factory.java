/*
 * Builds ExtendedSearchDataSourceImpl for Dagger from a network dependency and a response parser
 * marked with the SearchResponseParser qualifier. The parser provider is raw-typed, so its element
 * type is unchecked here, which the suppressed warnings allow.
 */
package com.telvilia.mobile.domain.search.data.datasource.search;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.search.di.qualifier.SearchResponseParser")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExtendedSearchDataSourceImpl_Factory implements Factory<ExtendedSearchDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider parserProvider;

  @Override
  public ExtendedSearchDataSourceImpl get() {
    // DoubleCheck.lazy wraps the parser provider, so the parser is created on first use and then
    // reused by that instance.
    return newInstance(networkProvider.get(), DoubleCheck.lazy(parserProvider));
  }

  public static ExtendedSearchDataSourceImpl newInstance(CoupangNetwork network,
      Lazy parser) {
    return new ExtendedSearchDataSourceImpl(network, parser);
  }
}
