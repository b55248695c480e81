/*
 * Dagger factory for PaymentSchemeAction. It holds one provider per constructor dependency. Each
 * get() call pulls a DeviceUser and an intent-util instance from those providers and hands both to
 * newInstance(), which calls the constructor directly.
 */
package com.telvilia.mobile.business.tw.payment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentSchemeAction_Factory implements Factory<PaymentSchemeAction> {
  private final Provider<DeviceUser> userProvider;

  private final Provider<MyCoupangIntentUtil> miscUtilProvider;

  public PaymentSchemeAction_Factory(Provider<DeviceUser> userProvider,
      Provider<MyCoupangIntentUtil> miscUtilProvider) {
    this.userProvider = userProvider;
    this.miscUtilProvider = miscUtilProvider;
  }

  @Override
  public PaymentSchemeAction get() {
    // The providers are queried on every call, in constructor argument order, so whether instances
    // are shared is decided by the providers and not by this factory.
    return newInstance(userProvider.get(), miscUtilProvider.get());
  }

  public static PaymentSchemeAction newInstance(DeviceUser user,
      MyCoupangIntentUtil miscUtilProvider) {
    return new PaymentSchemeAction(user, miscUtilProvider);
  }
}
