/*
 * Declares the entry point in the activity component through which the video list activity's
 * fields are injected, called by the activity's guarded inject method.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SdpVideoListActivity.class)
@GeneratedEntryPoint
public interface SdpVideoListActivity_GeneratedInjector {
    void injectSdpVideoListActivity(SdpVideoListActivity sdpVideoListActivity);
}
