/*
 * Hilt entry point installed in the fragment component; Hilt_HandleBarFragment.inject casts the
 * generated component to this interface and calls injectHandleBarFragment once to fill the
 * fragment's dependencies.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HandleBarFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HandleBarFragment_GeneratedInjector {
    void injectHandleBarFragment(HandleBarFragment handleBarFragment);
}
