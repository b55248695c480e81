/*
 * Hilt entry point in the FragmentComponent; Hilt_MessageDialog.inject casts the generated
 * component to this interface and calls injectMessageDialog to fill the dialog's fields.
 */
package com.telvilia.mobile.domain.startup.region.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated injector in {@link MessageDialog}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MessageDialog.class
)
public interface MessageDialog_GeneratedInjector {
  void injectMessageDialog(MessageDialog messageDialog);
}
