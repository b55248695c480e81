/*
 * Supplies an Android Context that may be null, so callers must check it before use.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface ContextProvider {
    @Nullable
    Context getContext();
}
