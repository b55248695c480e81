package com.telvilia.mobile.common.clickhook.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Two hooks: one called before a click returning a boolean, one receiving the context and result.
 */
public interface ClickHookCallback {

    boolean onBeforeClick(@NotNull ClickContext context);

    void onClickNoResponse(@NotNull ClickContext context, @NotNull ClickResult result);
}
