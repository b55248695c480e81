/*
 * Hilt entry point in the fragment component: Hilt_FirstPurchaseCouponBottomSheet casts its
 * component to this interface and calls the single method to inject the sheet's fields.
 */
package com.telvilia.mobile.commonui.widget.firstpurchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = FirstPurchaseCouponBottomSheet.class
)
@GeneratedEntryPoint
public abstract interface FirstPurchaseCouponBottomSheet_GeneratedInjector {
  public abstract void injectFirstPurchaseCouponBottomSheet(
      FirstPurchaseCouponBottomSheet bottomSheet);
}
