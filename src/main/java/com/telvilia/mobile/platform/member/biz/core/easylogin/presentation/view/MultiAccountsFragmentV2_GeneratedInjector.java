/*
 * Installed in FragmentComponent, so the component implements it; Hilt_MultiAccountsFragmentV2
 * casts its component here to inject itself.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = MultiAccountsFragmentV2.class
)
@GeneratedEntryPoint
public interface MultiAccountsFragmentV2_GeneratedInjector {
  // Reached only through injectFragment, which calls it once per instance.
  void injectMultiAccountsFragmentV2(MultiAccountsFragmentV2 multiAccountsFragmentV2);
}
