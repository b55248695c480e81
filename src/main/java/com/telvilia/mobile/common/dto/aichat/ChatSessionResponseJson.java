/*
 * Holds the rData payload of a chat-session JSON response; getRData and the getRdata override both
 * return that same field as ChatSessionData, or null when absent.
 */
package com.telvilia.mobile.common.dto.aichat;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class ChatSessionResponseJson extends JsonResponse implements DTO {

    @Nullable
    private ChatSessionData rData;

    @Nullable
    public final ChatSessionData getRData() {
        return rData;
    }

    @Nullable
    @Override
    public ChatSessionData getRdata() {
        return rData;
    }
}
