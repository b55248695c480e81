/*
 * Hilt entry point installed in FragmentComponent; Hilt_MlpBaseFragment casts its component to
 * this type and calls injectMlpBaseFragment once to inject the fragment.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MlpBaseFragment.class)
public interface MlpBaseFragment_GeneratedInjector {
    void injectMlpBaseFragment(MlpBaseFragment mlpBaseFragment);
}
