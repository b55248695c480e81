/*
 * Creates ShareRepositoryImpl instances by taking a ShareDataSource from its provider and handing
 * it to the constructor.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.ShareDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareRepositoryImpl_Factory implements Factory<ShareRepositoryImpl> {
  private Provider<ShareDataSource> sourceProvider;

  @Override
  public ShareRepositoryImpl get() {
    // A new repository is built on each call; nothing here caches the result.
    return newInstance(sourceProvider.get());
  }

  public static ShareRepositoryImpl newInstance(ShareDataSource source) {
    return new ShareRepositoryImpl(source);
  }
}
