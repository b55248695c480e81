/*
 * Supplies GetSearchFromKeywordRankUseCaseImpl, which needs no repository: it is built from a
 * CrashlyticsWrapper and a LinkParser. Both are pulled from providers in get() and passed to
 * newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchFromKeywordRankUseCaseImpl_Factory implements Factory<GetSearchFromKeywordRankUseCaseImpl> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<LinkParser> linkParserProvider;

  public static GetSearchFromKeywordRankUseCaseImpl newInstance(
      CrashlyticsWrapper crashlyticsWrapper, LinkParser linkParser) {
    return new GetSearchFromKeywordRankUseCaseImpl(crashlyticsWrapper, linkParser);
  }

  @Override
  public GetSearchFromKeywordRankUseCaseImpl get() {
    // The crash-reporting wrapper is requested before the link parser, following left-to-right
    // argument evaluation.
    return newInstance(crashlyticsWrapperProvider.get(), linkParserProvider.get());
  }
}
