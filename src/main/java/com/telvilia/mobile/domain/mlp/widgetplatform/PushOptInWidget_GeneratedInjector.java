/*
 * Hilt entry point installed in the view component, declaring the method through which a
 * PushOptInWidget view gets its dependencies injected.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushOptInWidget.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface PushOptInWidget_GeneratedInjector {
  void injectPushOptInWidget(PushOptInWidget pushOptInWidget);
}
