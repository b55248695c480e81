/*
 * Callback receiving the chosen share option as an Integer annotated non-null.
 */
package com.telvilia.mobile.commonui.share.sharer;

import org.jetbrains.annotations.NotNull;

public interface OnShareOptionSelect {
    void onSelect(@NotNull Integer shareOption);
}
