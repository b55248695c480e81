/*
 * Hilt entry point installed in the view component, through which the generated base view injects
 * a translate report bottom sheet's members.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.translatefeedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TranslateReportPersistentBottomSheet.class)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface TranslateReportPersistentBottomSheet_GeneratedInjector {
  // Called by the base class's inject, which casts the generated component to this interface.
  void injectTranslateReportPersistentBottomSheet(TranslateReportPersistentBottomSheet translateReportPersistentBottomSheet);
}
