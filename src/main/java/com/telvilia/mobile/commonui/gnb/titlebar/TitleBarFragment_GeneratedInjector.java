/*
 * Entry point through which the fragment component injects TitleBarFragment;
 * Hilt_TitleBarFragment.injectOnce casts the component to it.
 */
package com.telvilia.mobile.commonui.gnb.titlebar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TitleBarFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TitleBarFragment_GeneratedInjector {
  void injectTitleBarFragment(TitleBarFragment titleBarFragment);
}
