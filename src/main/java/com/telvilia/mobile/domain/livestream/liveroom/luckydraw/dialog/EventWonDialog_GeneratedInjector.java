/*
 * Declares a Hilt entry point in the fragment component. The component calls it to inject
 * dependencies into an EventWonDialog.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class})
@OriginatingElement(
    topLevelClass = EventWonDialog.class
)
@GeneratedEntryPoint
public interface EventWonDialog_GeneratedInjector {
  void injectEventWonDialog(EventWonDialog eventWonDialog);
}
