/*
 * Builds RecentKeywordConvertorImpl, the one class in the recent-keyword package here that takes a
 * UriParameterUpdater instead of a repository. get() reads the updater from its provider and
 * passes it to newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword;

import com.telvilia.mobile.common.network.url.UriParameterUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentKeywordConvertorImpl_Factory implements Factory<RecentKeywordConvertorImpl> {
  private Provider<UriParameterUpdater> uriParameterUpdaterProvider;

  public static RecentKeywordConvertorImpl newInstance(UriParameterUpdater uriParameterUpdater) {
    return new RecentKeywordConvertorImpl(uriParameterUpdater);
  }

  @Override
  public RecentKeywordConvertorImpl get() {
    return newInstance(uriParameterUpdaterProvider.get());
  }
}
