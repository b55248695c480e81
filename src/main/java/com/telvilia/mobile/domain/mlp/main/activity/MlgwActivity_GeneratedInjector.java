/*
 * Entry point installed in the activity component. injectMlgwActivity fills the injected members
 * of an MlgwActivity, and Hilt_MlgwActivity reaches it by casting the component.
 */
package com.telvilia.mobile.domain.mlp.main.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MlgwActivity.class)
@GeneratedEntryPoint
public interface MlgwActivity_GeneratedInjector {
    void injectMlgwActivity(MlgwActivity arg0);
}
