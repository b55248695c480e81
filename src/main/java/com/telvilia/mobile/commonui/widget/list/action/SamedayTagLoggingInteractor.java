package com.telvilia.mobile.commonui.widget.list.action;

import org.jetbrains.annotations.Nullable;

/**
 * Receives the item uuid, which may be null, when a same-day cutoff tag is shown.
 */
public interface SamedayTagLoggingInteractor {
    /*같은날 도착 noti. 을 위한 로그 전송*/
    void onLogImpressionForPddCutoffTag(@Nullable String itemUuid);
}
