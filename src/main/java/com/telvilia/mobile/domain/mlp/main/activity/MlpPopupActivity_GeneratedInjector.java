/*
 * Entry point installed in the activity component. injectMlpPopupActivity fills the injected
 * members of an MlpPopupActivity, and Hilt_MlpPopupActivity reaches it by casting the component.
 */
package com.telvilia.mobile.domain.mlp.main.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MlpPopupActivity.class)
@GeneratedEntryPoint
public interface MlpPopupActivity_GeneratedInjector {
    void injectMlpPopupActivity(MlpPopupActivity arg0);
}
