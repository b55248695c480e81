/*
 * Dagger factory that builds an UploadHelperFactoryImpl from a DeviceUser, an
 * ApplicationCodeDataSource and a package-name String, each taken from its own Provider.
 * newInstance takes the three values directly, while get() first reads them from the providers.
 */
package com.telvilia.mobile.domain.review.util;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.common.di.module.PackageName")
public final class UploadHelperFactoryImpl_Factory implements Factory<UploadHelperFactoryImpl> {
  private Provider packageName;

  private Provider source;

  private Provider user;

  public static UploadHelperFactoryImpl newInstance(DeviceUser user,
      ApplicationCodeDataSource source, String packageName) {
    return new UploadHelperFactoryImpl(user, source, packageName);
  }

  @Override
  public UploadHelperFactoryImpl get() {
    // The arguments are passed in user, source, packageName order to match newInstance. Each get()
    // builds a new instance from fresh provider values, since no scope is declared.
    return newInstance((DeviceUser) user.get(), (ApplicationCodeDataSource) source.get(),
        (String) packageName.get());
  }
}
