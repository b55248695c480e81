/*
 * Hilt entry point installed in the fragment component. Hilt_SubscribeBoardDialog casts its
 * generated component to this type and calls injectSubscribeBoardDialog to fill the dialog's
 * injected members.
 */
package com.telvilia.mobile.domain.livestream.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscribeBoardDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscribeBoardDialog_GeneratedInjector {
  void injectSubscribeBoardDialog(SubscribeBoardDialog subscribeBoardDialog);
}
