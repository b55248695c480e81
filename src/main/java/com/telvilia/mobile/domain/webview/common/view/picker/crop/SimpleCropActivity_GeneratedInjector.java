/*
 * Entry point in the activity component; its one method injects a SimpleCropActivity, and
 * Hilt_SimpleCropActivity casts its generated component to this type to call it.
 */
package com.telvilia.mobile.domain.webview.common.view.picker.crop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SimpleCropActivity.class)
@GeneratedEntryPoint
public interface SimpleCropActivity_GeneratedInjector {
    void injectSimpleCropActivity(SimpleCropActivity simpleCropActivity);
}
