/*
 * Entry point installed in the activity component. injectMlsdpActivity fills the injected members
 * of an MlsdpActivity, and Hilt_MlsdpActivity reaches it by casting the component.
 */
package com.telvilia.mobile.domain.mlp.main.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MlsdpActivity.class)
@GeneratedEntryPoint
public interface MlsdpActivity_GeneratedInjector {
    void injectMlsdpActivity(MlsdpActivity arg0);
}
