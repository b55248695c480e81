/*
 * Hilt entry point in the activity component, and Hilt_MlpWebPageActivityV2 casts its component to
 * this type and calls injectMlpWebPageActivityV2 with itself.
 */
package com.telvilia.mobile.domain.mlp.web.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MlpWebPageActivityV2.class)
public interface MlpWebPageActivityV2_GeneratedInjector {
    void injectMlpWebPageActivityV2(MlpWebPageActivityV2 mlpWebPageActivityV2);
}
