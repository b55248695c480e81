/*
 * Abstracts clipboard access so callers can copy plain text and read back the current clip as a
 * non-null string.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClipboardService {
    void copyTextToClipboard(@Nullable Context context, @Nullable String text);

    @NotNull
    String pasteTextFromClipboard(@Nullable Context context);
}
