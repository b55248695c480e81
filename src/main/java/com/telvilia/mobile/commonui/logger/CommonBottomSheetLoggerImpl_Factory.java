/*
 * Dagger factory for CommonBottomSheetLoggerImpl: get() fetches a ReferrerStore from its provider
 * on each call and passes it to the static newInstance, which invokes the constructor directly.
 * Because newInstance is public, it can build the logger without a provider.
 */
package com.telvilia.mobile.commonui.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonBottomSheetLoggerImpl_Factory implements Factory<CommonBottomSheetLoggerImpl> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public CommonBottomSheetLoggerImpl get() {
    return newInstance(referrerStoreProvider.get());
  }

  public static CommonBottomSheetLoggerImpl newInstance(ReferrerStore referrerStore) {
    return new CommonBottomSheetLoggerImpl(referrerStore);
  }
}
