/*
 * Dagger factory for HasSharedFilterDataUseCaseImpl; its one dependency, a LinkParser, comes from
 * parserProvider and is passed to newInstance.
 */
package com.telvilia.mobile.common.domain.findingvechicle;

import com.telvilia.mobile.common.network.url.LinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HasSharedFilterDataUseCaseImpl_Factory implements Factory<HasSharedFilterDataUseCaseImpl> {
  private Provider<LinkParser> parserProvider;

  @Override
  public HasSharedFilterDataUseCaseImpl get() {
    // Each call resolves a LinkParser from the provider and wraps it in a new use case instance.
    return newInstance(parserProvider.get());
  }

  public static HasSharedFilterDataUseCaseImpl newInstance(LinkParser parser) {
    return new HasSharedFilterDataUseCaseImpl(parser);
  }
}
