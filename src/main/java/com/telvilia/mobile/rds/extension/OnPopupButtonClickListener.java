/*
 * Callback for a popup button; here the view may be null, while the popup fragment is non-null and
 * the action is optional.
 */
package com.telvilia.mobile.rds.extension;

import android.view.View;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnPopupButtonClickListener {
    boolean onClick(@Nullable View view, @NotNull RdsPopupFragment rdsPopupFragment, @Nullable ActionVO<?> actionVO);
}
