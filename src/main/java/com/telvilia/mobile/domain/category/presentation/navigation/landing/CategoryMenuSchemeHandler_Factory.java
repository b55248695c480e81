/*
 * Builds CategoryMenuSchemeHandler objects from three providers. The parser is resolved to a
 * LinkParser on each get call. The other two are forwarded unresolved, so the handler can obtain
 * their values later, when it needs them.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.landing;

import com.telvilia.mobile.common.network.url.LinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryMenuSchemeHandler_Factory implements Factory<CategoryMenuSchemeHandler> {
  private Provider firstProvider;

  private Provider secondProvider;

  private Provider<LinkParser> parserProvider;

  @Override
  public CategoryMenuSchemeHandler get() {
    // The first two providers are handed over as providers, not resolved here
    return newInstance(firstProvider, secondProvider, parserProvider.get());
  }

  /**
   * The first two parameters are javax.inject.Provider, so the handler receives lazy sources
   * rather than values and can read them after construction.
   */
  public static CategoryMenuSchemeHandler newInstance(javax.inject.Provider first,
      javax.inject.Provider second, LinkParser parser) {
    return new CategoryMenuSchemeHandler(first, second, parser);
  }
}
