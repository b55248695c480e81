/*
 * Callback contract for receiving a popup dialog, setting a close action from a URL key and target
 * value, and reporting an event-driven close.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;

import org.jetbrains.annotations.Nullable;

public interface CloseControlCallbackInterface {

    void onResponse(@Nullable RdsPopupDialogVO popupDialog);

    void setCloseAction(@Nullable String urlKey,@Nullable String targetValue);
    void isClosedByEvent(boolean isClosedByEvent);
}
