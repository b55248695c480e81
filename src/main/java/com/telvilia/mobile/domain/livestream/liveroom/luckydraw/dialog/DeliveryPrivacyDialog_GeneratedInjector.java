/*
 * Declares a Hilt entry point in the fragment component. Hilt_DeliveryPrivacyDialog calls it
 * through its component to inject a DeliveryPrivacyDialog.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class})
@OriginatingElement(
    topLevelClass = DeliveryPrivacyDialog.class
)
@GeneratedEntryPoint
public interface DeliveryPrivacyDialog_GeneratedInjector {
  void injectDeliveryPrivacyDialog(DeliveryPrivacyDialog deliveryPrivacyDialog);
}
