/*
 * Supplies a DialogController that may be null, so callers must check it before use.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import org.jetbrains.annotations.Nullable;

public interface DialogControllerProvider {
    @Nullable
    DialogController getDialogControllerProvider();
}
