/*
 * Implements clipboard copy and paste through the system ClipboardManager, where a missing
 * context, service or clip leads to a silent no-op or an empty result. Paste runs its whole read
 * inside a catch-all and turns any thrown error into an empty string, so callers always get a
 * string and never null.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Result;
import kotlin.ResultKt;

public final class DefaultClipboardService implements ClipboardService {

    @Override
    public void copyTextToClipboard(@Nullable Context context, @Nullable String text) {
        // Both a context and text are needed; if either is null, the clipboard is left unchanged.
        if (context != null && text != null) {
            Object service = context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipboardManager clipboard = service instanceof ClipboardManager ? (ClipboardManager) service : null;

            if (clipboard != null) {
                // The label only describes the clip; the text goes in as a single plain-text item.
                ClipData clip = ClipData.newPlainText("Copied Text", text);
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    @Override
    @NotNull
    public String pasteTextFromClipboard(@Nullable Context context) {
        Object fromPrimary;
        Result.Companion companion;
        try {
            companion = Result.Companion;

            Object service = context != null ? context.getSystemService(Context.CLIPBOARD_SERVICE) : null;
            ClipboardManager clipboard = service instanceof ClipboardManager ? (ClipboardManager) service : null;
            if (clipboard != null) {
                ClipData clipData = clipboard.getPrimaryClip();
                // An absent clip, or one with zero items, leaves null here, which ends as an empty
                // string.
                fromPrimary = clipData != null ? clipData.getItemCount() > 0 ? clipData : null : null;
                if (fromPrimary != null) {
                    ClipData.Item item = clipData.getItemAt(0);
                    // coerceToText also turns non-text items such as URIs or intents into text, so
                    // only the first item is read and it still yields a string.
                    fromPrimary = item != null ? item.coerceToText(context) : null;
                    if (fromPrimary != null) {
                        fromPrimary = fromPrimary.toString();
                    }
                }
            } else {
                fromPrimary = null;
            }
            fromPrimary = (Object) fromPrimary;
        } catch (Throwable e) {
            companion = Result.Companion;
            // Any throwable raised while reading is wrapped as a Kotlin Result failure instead of
            // being rethrown.
            fromPrimary = ResultKt.createFailure(e);
        }

        // A failure is thrown away and treated like an empty clipboard.
        if (fromPrimary instanceof Result.Failure) {
            fromPrimary = null;
        }

        String result = (String) fromPrimary;
        return result != null ? result : "";
    }
}
