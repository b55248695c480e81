/*
 * Holds the set of exposure strategy names that count as animated exposure, and answers whether a
 * given strategy name is one of them.
 */
package com.telvilia.mobile.domain.checkout.exposurestrategy;

import java.util.HashSet;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckoutExposureStrategyConfig {
    @NotNull
    public static final CheckoutExposureStrategyConfig INSTANCE = new CheckoutExposureStrategyConfig();
    private static final HashSet<String> animationStrategies = SetsKt.hashSetOf(new String[]{"FIXED_BOTTOM_PRICE_NUDGE_ANIMATION"});

    private CheckoutExposureStrategyConfig() {
    }

    public static final boolean isAnimationExposure(@Nullable String str) {
        // A null name is rejected before the lookup; the match is exact and case-sensitive.
        return str != null && animationStrategies.contains(str);
    }
}
