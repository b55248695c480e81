/*
 * Callback receiving the clicked view and an optional, possibly null, string.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UClickCallback {
    void onClicked(@NotNull View view, @Nullable String str);
}
