/*
 * Hilt entry point in the fragment component: Hilt_FirstPurchaseInvalidCouponBottomSheet casts its
 * component to this interface and calls its one method to inject that sheet's fields.
 */
package com.telvilia.mobile.commonui.widget.firstpurchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = FirstPurchaseInvalidCouponBottomSheet.class
)
@GeneratedEntryPoint
public abstract interface FirstPurchaseInvalidCouponBottomSheet_GeneratedInjector {
  public abstract void injectFirstPurchaseInvalidCouponBottomSheet(
      FirstPurchaseInvalidCouponBottomSheet bottomSheet);
}
