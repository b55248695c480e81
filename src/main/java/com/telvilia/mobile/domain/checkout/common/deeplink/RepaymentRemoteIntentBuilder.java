/*
 * Extends the checkout builder contract with repayment data and gives repayment its own link. The
 * inherited setters are declared to return CheckoutRemoteIntentBuilder, so the repayment setters
 * must come first in a chain, before the type narrows.
 */
package com.telvilia.mobile.domain.checkout.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.domain.checkout.common.dto.RepaymentLandingDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RepaymentRemoteIntentBuilder extends CheckoutRemoteIntentBuilder {
    /**
     * Qualified so that it names this interface's Companion, not the one inherited from
     * CheckoutRemoteIntentBuilder.
     */
    @NotNull
    RepaymentRemoteIntentBuilder.Companion INSTANCE = RepaymentRemoteIntentBuilder.Companion.INSTANCE;

    @NotNull
    RepaymentRemoteIntentBuilder setRepaymentLandingDTO(@Nullable RepaymentLandingDTO repaymentLandingDTO);

    /**
     * An overload that takes a function receiving a RepaymentLandingDTO.Builder instead of a
     * finished DTO; the function returns Unit.
     */
    @NotNull
    RepaymentRemoteIntentBuilder setRepaymentLandingDTO(@NotNull Function1<? super RepaymentLandingDTO.Builder, Unit> initializer);

    @NotNull
    static IntentLink getREPAYMENT() {
            return INSTANCE.getRepaymentLink();
        }

    final class Companion {
        static final RepaymentRemoteIntentBuilder.Companion INSTANCE = new RepaymentRemoteIntentBuilder.Companion();
        private static final IntentLink repaymentLink = new IntentLink("/repayment");

        public final IntentLink getRepaymentLink() {
            return repaymentLink;
        }

    private Companion() {}
    }
}
