/*
 * Hilt entry point installed in FragmentComponent; Hilt_MessageDialog casts its component to this
 * type and calls injectMessageDialog once when attached.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageDialog.class
)
@GeneratedEntryPoint
@InstallIn(
    {FragmentComponent.class}
)
public interface MessageDialog_GeneratedInjector {
  void injectMessageDialog(MessageDialog messageDialog);
}
