/*
 * Contract for toggling engineering mode directly or by keyword; the keyword form reports a result
 * as a boolean.
 */
package com.telvilia.mobile.domain.eng.common;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EngModeSwitch {
    void toggleEngMode(@NotNull Context context);

    boolean toggleEngModeByKeyword(@Nullable Context context, @Nullable String keyword);
}
