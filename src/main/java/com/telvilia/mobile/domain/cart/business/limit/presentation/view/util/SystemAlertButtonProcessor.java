/*
 * Handles a click on an alert button of type BUTTON; both the context and the button may be null.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.util;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface  SystemAlertButtonProcessor<BUTTON> {
    void handleButtonClick(@Nullable Context context, @Nullable BUTTON button);
}
