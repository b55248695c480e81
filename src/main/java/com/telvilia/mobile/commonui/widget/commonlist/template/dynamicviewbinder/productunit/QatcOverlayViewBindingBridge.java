/*
 * Contract for inflating the Qatc button only if not yet inflated, setting its visibility, and
 * returning its QuickAddToCartGroupView layout, which may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;

import org.jetbrains.annotations.Nullable;

public interface QatcOverlayViewBindingBridge {
    void inflateQatcButtonIfNotYet();
    void setQatcButtonVisibility(int visibility);
    @Nullable QuickAddToCartGroupView getQatcButtonLayout();
}
