package com.telvilia.mobile.domain.notification.interfaces.badge.inbox;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * Both arguments are nullable, so implementations must handle a missing context or message id.
 */
public interface InboxMessageIntentHandler {

    /**
     * 인박스 Service를 호출하는 함수
     * @param context
     * @param messageId
     */
    void startInboxReadMessageService(@Nullable Context context, @Nullable String messageId);

}
