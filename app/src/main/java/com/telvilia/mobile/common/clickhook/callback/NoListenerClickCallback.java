package com.telvilia.mobile.common.clickhook.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Declares one callback that receives a NoListenerClickContext.
 */
public interface NoListenerClickCallback {

    void onNoListenerClick(@NotNull NoListenerClickContext context);
}
