/*
 * Dialog controller that closes its dialog and must be given a non-null DismissReason.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.rds.units.popup.DismissReason;

import org.jetbrains.annotations.NotNull;

public interface DialogCloseController extends DialogController {
    void close(@NotNull DismissReason reason);
}
