/*
 * Callback for a button in a bottom sheet dialog, given the clicked view, the dialog and an
 * optional action, returning a boolean.
 */
package com.telvilia.mobile.rds.extension;

import android.view.View;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnBottomSheetButtonClickListener {
    boolean onClick(@NotNull View view, @NotNull BaseBottomSheetDialog baseBottomSheetDialog, @Nullable ActionVO<?> actionVO);
}
