/*
 * Installed in FragmentComponent, which implements it;
 * Hilt_MultiAccountsFragmentDefaultV2.injectFragment casts its component to this type.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = MultiAccountsFragmentDefaultV2.class
)
@GeneratedEntryPoint
public interface MultiAccountsFragmentDefaultV2_GeneratedInjector {
  // Called at most once per fragment instance, guarded by that base class's injected flag.
  void injectMultiAccountsFragmentDefaultV2(
      MultiAccountsFragmentDefaultV2 multiAccountsFragmentDefaultV2);
}
