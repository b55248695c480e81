/*
 * Hilt entry point installed in the ViewComponent. Its one method lets the view component inject
 * an AiChatInteractionView's fields.
 */
package com.telvilia.mobile.commonui.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AiChatInteractionView.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface AiChatInteractionView_GeneratedInjector {
  void injectAiChatInteractionView(AiChatInteractionView aiChatInteractionView);
}
