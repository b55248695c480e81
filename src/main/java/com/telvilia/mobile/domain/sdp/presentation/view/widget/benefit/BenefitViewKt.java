/*
 * Holds one public string constant whose value is exactly its own name.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit;

import org.jetbrains.annotations.NotNull;

public final class BenefitViewKt {
    @NotNull
    public static final String BENEFIT_COUPON_FLEXBOX_TAG = "BENEFIT_COUPON_FLEXBOX_TAG";
}
