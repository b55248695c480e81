/*
 * Click target for dialog rows and buttons, made of a nullable link and a logging event. copy
 * assigns both fields onto an existing target, so source and target then share the same EventModel
 * instance.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class DialogClickItem implements VO, Serializable {

    @Nullable public String   link;      //      페이지 이동할 주소
    public EventModel logging;

    public static void copy(@NonNull DialogClickItem source, @NonNull DialogClickItem target){
        target.link = source.link;
        target.logging = source.logging;
    }
}
