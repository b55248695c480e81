/*
 * Hilt entry point installed in the view component, through which a LoginBannerView gets its
 * fields injected.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = LoginBannerView.class
)
public interface LoginBannerView_GeneratedInjector {
  void injectLoginBannerView(LoginBannerView loginBannerView);
}
