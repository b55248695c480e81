/*
 * Entry point installed in the activity component. injectMlpPopupActivityV2 fills the injected
 * members of an MlpPopupActivityV2, and Hilt_MlpPopupActivityV2 reaches it by casting the
 * component.
 */
package com.telvilia.mobile.domain.mlp.main.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MlpPopupActivityV2.class)
@GeneratedEntryPoint
public interface MlpPopupActivityV2_GeneratedInjector {
    void injectMlpPopupActivityV2(MlpPopupActivityV2 arg0);
}
