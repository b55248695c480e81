/*
 * Dagger-generated factory for the trade-in source implementation, whose only dependency is a
 * trade-in shared preferences wrapper. Each get() resolves that provider and constructs a new
 * instance.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.data.sharedpref.TradeInSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TradeInDataSourceImp_Factory implements Factory<TradeInDataSourceImp> {
  private final Provider<TradeInSharedPref> tradeInSharedPrefProvider;

  // Stores the provider without resolving it.
  @SuppressWarnings("unchecked")
  public TradeInDataSourceImp_Factory(Provider<TradeInSharedPref> tradeInSharedPrefProvider) {
    this.tradeInSharedPrefProvider = tradeInSharedPrefProvider;
  }

  @Override
  public TradeInDataSourceImp get() {
    // A fresh implementation on every call; the factory does not cache it.
    return newInstance(tradeInSharedPrefProvider.get());
  }

  public static TradeInDataSourceImp newInstance(TradeInSharedPref tradeInSharedPref) {
    return new TradeInDataSourceImp(tradeInSharedPref);
  }
}
