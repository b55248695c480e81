/*
 * Declares a Hilt entry point in the fragment component. The component calls it to inject
 * dependencies into an EventResultDialogV2 instance.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class})
@OriginatingElement(
    topLevelClass = EventResultDialogV2.class
)
@GeneratedEntryPoint
public interface EventResultDialogV2_GeneratedInjector {
  void injectEventResultDialogV2(EventResultDialogV2 eventResultDialogV2);
}
