/*
 * Dagger factory for TradeInSharedPrefImpl: get pulls the shared-preference dependency from its
 * provider and passes it to newInstance, which calls the constructor. newInstance can also be
 * called directly with a dependency already in hand.
 */
package com.telvilia.mobile.domain.sdp.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TradeInSharedPrefImpl_Factory implements Factory<TradeInSharedPrefImpl> {
  private Provider<CoupangSharedPref> provider;

  @Override
  public TradeInSharedPrefImpl get() {
    return newInstance(provider.get());
  }

  public static TradeInSharedPrefImpl newInstance(CoupangSharedPref coupangSharedPref) {
    return new TradeInSharedPrefImpl(coupangSharedPref);
  }
}
