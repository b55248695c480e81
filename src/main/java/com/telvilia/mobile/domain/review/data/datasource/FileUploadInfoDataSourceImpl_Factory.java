/*
 * Dagger Factory for FileUploadInfoDataSourceImpl, which takes five inputs: the network client, a
 * shared-preference store of review URLs, the device user, an upload helper factory and the
 * validation interceptor. get() reads every provider once per call in that order and passes the
 * values to newInstance, so each call yields a separate data source. The @QualifierMetadata
 * records the ReviewApiValidator qualifier.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref;
import com.telvilia.mobile.domain.review.util.UploadHelperFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class FileUploadInfoDataSourceImpl_Factory implements Factory<FileUploadInfoDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  /**
   * Gives the review URL shared-preference store, which goes to the constructor as its second
   * argument.
   */
  private final Provider<ReviewUrlSharedPref> urlSharedPrefProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  /**
   * Provides the UploadHelperFactory object itself; no helper is built in this class.
   */
  private final Provider<UploadHelperFactory> uploadHelperFactoryProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> validationInterceptorProvider;

  public FileUploadInfoDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ReviewUrlSharedPref> urlSharedPrefProvider,
      Provider<DeviceUser> deviceUserProvider,
      Provider<UploadHelperFactory> uploadHelperFactoryProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> validationInterceptorProvider) {
    this.networkProvider = networkProvider;
    this.urlSharedPrefProvider = urlSharedPrefProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.uploadHelperFactoryProvider = uploadHelperFactoryProvider;
    this.validationInterceptorProvider = validationInterceptorProvider;
  }

  @Override
  public FileUploadInfoDataSourceImpl get() {
    // All five providers are read on every call, even if the caller needs only one instance.
    return newInstance(networkProvider.get(), urlSharedPrefProvider.get(), deviceUserProvider.get(), uploadHelperFactoryProvider.get(), validationInterceptorProvider.get());
  }

  /**
   * All five values are passed by position, so any change to the constructor's parameter order
   * must be mirrored here.
   */
  public static FileUploadInfoDataSourceImpl newInstance(CoupangNetwork network,
      ReviewUrlSharedPref urlSharedPref, DeviceUser deviceUser,
      UploadHelperFactory uploadHelperFactory,
      EcommerceAbnormalApiValidationInterceptor validationInterceptor) {
    return new FileUploadInfoDataSourceImpl(network, urlSharedPref, deviceUser, uploadHelperFactory, validationInterceptor);
  }
}
