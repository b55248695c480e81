/*
 * Click callback given the clicked view and an optional action; it returns a boolean to its
 * caller.
 */
package com.telvilia.mobile.rds.extension;

import android.view.View;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnClickListener {
    boolean onClick(@NotNull View view, @Nullable ActionVO<?> actionVO);
}
