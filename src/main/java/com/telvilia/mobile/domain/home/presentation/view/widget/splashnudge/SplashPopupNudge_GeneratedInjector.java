/*
 * Entry point installed in the fragment component. Hilt_SplashPopupNudge.injectIfNeeded casts the
 * generated component to this interface and calls injectSplashPopupNudge to fill the fragment's
 * fields.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SplashPopupNudge.class)
@GeneratedEntryPoint
public interface SplashPopupNudge_GeneratedInjector {
    void injectSplashPopupNudge(SplashPopupNudge splashPopupNudge);
}
