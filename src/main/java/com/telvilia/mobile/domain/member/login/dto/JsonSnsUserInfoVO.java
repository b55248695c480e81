/*
 * Response wrapper pairing JsonBase's result code and message with a single nested SnsUserInfoVO,
 * exposed through getSnsUserInfoVO and setSnsUserInfoVO; toString prints the result fields and
 * then the nested object's own text.
 */
package com.telvilia.mobile.domain.member.login.dto;

import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSnsUserInfoVO extends JsonBase implements VO{
    private SnsUserInfoVO snsUserInfo;

    public SnsUserInfoVO getSnsUserInfoVO() {
        return this.snsUserInfo;
    }

    public void setSnsUserInfoVO(SnsUserInfoVO snsUserInfo) {
        this.snsUserInfo = snsUserInfo;
    }

    @Override
    public String toString() {
        return "JsonSnsUserInfoVO [rMessage=" + getrMessage() + ", rCode=" + getrCode() + ", snsUserInfo=" + this.snsUserInfo + "]";
    }
}
