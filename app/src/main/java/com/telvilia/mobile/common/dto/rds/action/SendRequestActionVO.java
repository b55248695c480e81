package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SendRequestActionVO extends ActionVO<SendRequestDataVO> implements VO {
    /**
     * 특정 요청을 보내고 결과를 수신하여 처리할 수 있는 범용 타입의 Action
     */
    public SendRequestActionVO(@Nullable SendRequestDataVO data) {
        // The type is always "SEND_REQUEST". Only the SendRequestDataVO payload varies, and it may
        // be null.
        super("SEND_REQUEST", data);
    }
}
