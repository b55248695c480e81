/*
 * Declares the contract for a cart summary pop-out. Callers push a SummarySection through
 * bindData, control visibility with show, isShowing and dismiss, and expand or collapse the
 * cash-back nudge. The nested Callback carries user actions back to the owner.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import com.telvilia.mobile.common.dto.widget.ClickableInfo;
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO;
import com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.SummaryWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICartSummaryPopOutManager {

    interface Callback {
        void onShow();
        void onClickBack();
        void onClickClose();
        /**
         * The changed item is nullable, so receivers must handle a null item alongside the checked
         * flag.
         */
        void onCheckedChanged(@Nullable CartPreviewItemVO changedItem, boolean isChecked);

        void onClickCashBackNudgeExpander();
        void onClickWowSignUp(@Nullable String wowSignupUrl);
        void onClickCheckBoxNudge(@NotNull ClickableInfo clickableInfo);
        void onClickDeliveryBenefitNudge(@NotNull ClickableInfo clickableInfo, boolean isPositiveButton);
        void onClickSummaryWeight(@NotNull SummaryWeight weight);
        void onClickDeliveryFee(@NotNull DeliveryFeePolicyDTO deliveryFeePolicyVO);
        void onBindCashBackNudge();

    }

    void bindData(@NotNull SummarySection data);

    boolean isShowing();

    void show();

    /**
     * Takes a Kotlin Function0 returning Unit, so Kotlin callers can pass a plain lambda.
     */
    void dismiss(@NotNull Function0<Unit> onDismissed);

    void expandCashBackNudge();

    void collapseCashBackNudge();

    final class DefaultImpls {
    }
}
