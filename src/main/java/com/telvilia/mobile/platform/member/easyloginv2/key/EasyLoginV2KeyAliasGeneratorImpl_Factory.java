/*
 * Dagger factory that builds EasyLoginV2KeyAliasGeneratorImpl from a MemberInfoCache.
 */
package com.telvilia.mobile.platform.member.easyloginv2.key;

import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginV2KeyAliasGeneratorImpl_Factory implements Factory<EasyLoginV2KeyAliasGeneratorImpl> {
  private Provider<MemberInfoCache> cacheProvider;

  @Override
  public EasyLoginV2KeyAliasGeneratorImpl get() {
    // Pulls a cache from the provider on every call, and newInstance always uses new, so each
    // get() returns a separate generator.
    return newInstance(cacheProvider.get());
  }

  /**
   * Static path that builds the generator directly from a supplied cache, without going through
   * the provider.
   */
  public static EasyLoginV2KeyAliasGeneratorImpl newInstance(MemberInfoCache cache) {
    return new EasyLoginV2KeyAliasGeneratorImpl(cache);
  }
}
