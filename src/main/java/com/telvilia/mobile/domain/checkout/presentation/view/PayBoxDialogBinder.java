/*
 * Callback contract for showing the PayBox bank-list or card-list dialog, each given a PayboxType
 * and a non-null Context.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import android.content.Context;

import com.telvilia.mobile.domain.checkout.dto.PayboxType;

import org.jetbrains.annotations.NotNull;

public interface PayBoxDialogBinder {
   void toShowPayBoxBankListDialog(@NotNull PayboxType payboxType, @NotNull Context context);

   void toShowPayBoxCardListDialog(@NotNull PayboxType payboxType, @NotNull Context context);
}
