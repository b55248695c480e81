/*
 * Contract for binding a card installment select box for a given PayboxType into a supplied
 * RelativeLayout and its TextView.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.checkout.dto.PayboxType;

import org.jetbrains.annotations.NotNull;

public interface PayBoxSelectViewTypeBinder {
   void bindPayBoxCardInstallmentSelectBox(@NotNull PayboxType payboxType, @NotNull RelativeLayout selectBoxLayout, @NotNull TextView selectBoxText);
}
