/*
 * Hilt entry point in the fragment component. Hilt_SubscribePushDialog casts its generated
 * component to this type and calls injectSubscribePushDialog to inject the dialog's members.
 */
package com.telvilia.mobile.domain.livestream.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscribePushDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscribePushDialog_GeneratedInjector {
  void injectSubscribePushDialog(SubscribePushDialog subscribePushDialog);
}
