/*
 * Builds a SearchRequestQueryBuilder from four collaborators: the URL params builder provider, the
 * common Gson provider, a LinkParser and a MemberManager. get pulls each from its provider in that
 * order. The static proxy forwards them to the companion bind method and returns its result after
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.search.util.url.SearchRequestQueryBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ViewModelScoped is recorded only as metadata. This factory keeps no result, so every get call
 * invokes the bind method again with freshly fetched dependencies.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCasesModule_Companion_BindSearchRequestQueryBuilderFactory implements Factory<SearchRequestQueryBuilder> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<MemberManager> memberManagerProvider;

  @Override
  public SearchRequestQueryBuilder get() {
    return proxyBindSearchRequestQueryBuilder(urlParamsBuilderProvider.get(), gsonProvider.get(), linkParserProvider.get(), memberManagerProvider.get());
  }

  public static SearchRequestQueryBuilder proxyBindSearchRequestQueryBuilder(
      UrlParamsBuilderProvider urlParamsBuilderProvider, CommonGsonProvider gsonProvider,
      LinkParser linkParser, MemberManager memberManager) {
    return Preconditions.d(SearchUseCasesModule.Companion.bindSearchRequestQueryBuilder(urlParamsBuilderProvider, gsonProvider, linkParser, memberManager));
  }
}
