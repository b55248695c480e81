/*
 * Handles a wish-list filter action, given an optional Context and a non-null action, and returns
 * a boolean result.
 */
package com.telvilia.mobile.domain.wish.common.module;

import android.content.Context;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishFilterActionHandler {
    boolean onHandleAction(@Nullable Context context, @NotNull ActionVO<?> actionVO);
}
