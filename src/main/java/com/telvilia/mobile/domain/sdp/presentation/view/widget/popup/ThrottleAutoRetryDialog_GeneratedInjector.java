/*
 * Entry point installed in FragmentComponent. Hilt_ThrottleAutoRetryDialog.inject casts its
 * component to this type and calls the method below.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ThrottleAutoRetryDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThrottleAutoRetryDialog_GeneratedInjector {
    void injectThrottleAutoRetryDialog(ThrottleAutoRetryDialog throttleAutoRetryDialog);
}
