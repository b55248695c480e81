/*
 * Marks a chat list item that renders with the CHAT_INTERACTION_ENTITY view type; it holds no
 * fields of its own.
 */
package com.telvilia.mobile.common.dto.aichat;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiChatInteractionEntity implements CommonListEntity, VO {

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CHAT_INTERACTION_ENTITY;
    }
    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }
}
