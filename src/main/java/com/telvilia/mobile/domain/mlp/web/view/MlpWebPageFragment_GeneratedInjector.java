/*
 * Hilt entry point in the fragment component, and Hilt_MlpWebPageFragment casts its component to
 * this type and passes the fragment to injectMlpWebPageFragment.
 */
package com.telvilia.mobile.domain.mlp.web.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MlpWebPageFragment.class)
public interface MlpWebPageFragment_GeneratedInjector {
    void injectMlpWebPageFragment(MlpWebPageFragment mlpWebPageFragment);
}
