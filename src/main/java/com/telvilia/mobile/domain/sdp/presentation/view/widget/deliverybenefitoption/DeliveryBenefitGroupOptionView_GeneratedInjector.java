/*
 * Hilt entry point installed in the view component. The view's Hilt base class casts its generated
 * component to this type and calls its one method to inject that view's fields.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.deliverybenefitoption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryBenefitGroupOptionView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface DeliveryBenefitGroupOptionView_GeneratedInjector {
  void injectDeliveryBenefitGroupOptionView(DeliveryBenefitGroupOptionView view);
}
