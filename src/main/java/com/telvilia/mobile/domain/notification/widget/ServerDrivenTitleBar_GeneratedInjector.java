/*
 * An entry point installed in the view component. Hilt_ServerDrivenTitleBar casts its component to
 * this interface and calls injectServerDrivenTitleBar to fill the view's injected fields.
 */
package com.telvilia.mobile.domain.notification.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServerDrivenTitleBar.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ServerDrivenTitleBar_GeneratedInjector {
  void injectServerDrivenTitleBar(ServerDrivenTitleBar serverDrivenTitleBar);
}
