/*
 * Sets the memberInfoCache field of a SwitchWithEasyLoginBottomSheetDialogFragment from a
 * Provider; injectMembers forwards the provided value to the static setter.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SwitchWithEasyLoginBottomSheetDialogFragment_MembersInjector implements MembersInjector<SwitchWithEasyLoginBottomSheetDialogFragment> {
  private Provider memberInfoCacheSource;

  @Override
  public void injectMembers(SwitchWithEasyLoginBottomSheetDialogFragment instance) {
    injectMemberInfoCache(instance, (MemberInfoCache) memberInfoCacheSource.get());
  }

  /**
   * Public and static, so callers can set the field without an injector instance; the field must
   * be visible within this package.
   */
  public static void injectMemberInfoCache(SwitchWithEasyLoginBottomSheetDialogFragment instance,
      MemberInfoCache memberInfoCache) {
    instance.memberInfoCache = memberInfoCache;
  }
}
