/*
 * Hilt entry point installed in the view component; Hilt_SduiAsyncWidget casts its generated
 * component to this interface to inject a widget's fields.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.sdui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SduiAsyncWidget.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SduiAsyncWidget_GeneratedInjector {
  void injectSduiAsyncWidget(SduiAsyncWidget sduiAsyncWidget);
}
