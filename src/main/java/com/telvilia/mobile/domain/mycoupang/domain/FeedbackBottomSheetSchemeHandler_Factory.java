/*
 * Builds FeedbackBottomSheetSchemeHandler for Dagger by resolving a DeviceUser and a MemberManager
 * from their providers. It then passes them to the constructor through newInstance().
 */
package com.telvilia.mobile.domain.mycoupang.domain;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.MemberManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedbackBottomSheetSchemeHandler_Factory implements Factory<FeedbackBottomSheetSchemeHandler> {
  private Provider<DeviceUser> userProvider;

  private Provider<MemberManager> memberManagerProvider;

  @Override
  public FeedbackBottomSheetSchemeHandler get() {
    // Both providers are resolved at each get(), so every handler gets the current bindings for
    // the user and the member manager.
    return newInstance(userProvider.get(), memberManagerProvider.get());
  }

  /** Proxies {@link FeedbackBottomSheetSchemeHandler#FeedbackBottomSheetSchemeHandler} . */
  public static FeedbackBottomSheetSchemeHandler newInstance(DeviceUser DeviceUser,
      MemberManager MemberManager) {
    return new FeedbackBottomSheetSchemeHandler(DeviceUser, MemberManager);
  }
}
