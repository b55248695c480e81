/*
 * Holds the rData payload of a send-message JSON response; getRData returns it typed, while the
 * getRdata override returns the same field typed as Object.
 */
package com.telvilia.mobile.common.dto.aichat;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class ChatSendMessageResponseJson extends JsonResponse implements DTO {

    @Nullable
    private ChatSendMessageData rData;

    @Nullable
    public final ChatSendMessageData getRData() {
        return rData;
    }

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
