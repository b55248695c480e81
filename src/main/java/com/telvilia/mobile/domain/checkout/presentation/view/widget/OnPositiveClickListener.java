/*
 * Callback given the bottom sheet dialog whose positive action was clicked.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

import org.jetbrains.annotations.NotNull;

public interface OnPositiveClickListener {
    void onClick(@NotNull BaseBottomSheetDialog dialog);
}
