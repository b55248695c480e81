/*
 * Lets a view start and stop listening for loyalty registration web events, and dismiss the
 * loyalty popup with a callback to run when it closes.
 */
package com.telvilia.mobile.domain.review.presentation.view.delegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface LoyaltyRegisterSubscribeDelegate {
    void subscribeLoyaltyRegisterWebEvent();
    void unsubscribeLoyaltyRegisterWebEvent();

    void onDismissLoyaltyPopup(@NotNull Function0<Unit> onDismissPopup);
}
