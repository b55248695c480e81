/*
 * Hilt entry point in the FragmentComponent; Hilt_LanguageSelectionDialog.inject casts the
 * generated component to this type and calls injectLanguageSelectionDialog so the dialog's fields
 * are filled on attach.
 */
package com.telvilia.mobile.domain.startup.region.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated injector in {@link LanguageSelectionDialog}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LanguageSelectionDialog.class
)
public interface LanguageSelectionDialog_GeneratedInjector {
  void injectLanguageSelectionDialog(LanguageSelectionDialog languageSelectionDialog);
}
