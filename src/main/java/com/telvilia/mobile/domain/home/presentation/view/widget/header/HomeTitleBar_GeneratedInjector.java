/*
 * Entry point installed in the Hilt view component; Hilt_HomeTitleBar casts its component to this
 * type and calls injectHomeTitleBar to fill the title bar's fields.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = HomeTitleBar.class)
@GeneratedEntryPoint
public interface HomeTitleBar_GeneratedInjector {
  void injectHomeTitleBar(HomeTitleBar homeTitleBar);
}
