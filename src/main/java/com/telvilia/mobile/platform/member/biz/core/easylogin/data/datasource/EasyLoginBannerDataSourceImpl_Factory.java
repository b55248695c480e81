/*
 * A Dagger factory that builds an EasyLoginBannerDataSourceImpl from an EasyLoginBannerApi. get()
 * resolves the api provider on each call and passes the result to newInstance, so any sharing of
 * instances is decided by the component.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginBannerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginBannerDataSourceImpl_Factory implements Factory<EasyLoginBannerDataSourceImpl> {
  private final Provider<EasyLoginBannerApi> apiProvider;

  public EasyLoginBannerDataSourceImpl_Factory(Provider<EasyLoginBannerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EasyLoginBannerDataSourceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static EasyLoginBannerDataSourceImpl newInstance(EasyLoginBannerApi api) {
    return new EasyLoginBannerDataSourceImpl(api);
  }
}
