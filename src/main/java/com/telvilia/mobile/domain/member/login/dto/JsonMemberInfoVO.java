/*
 * Mutable holder that adds one member identifier string to the inherited response fields.
 */
package com.telvilia.mobile.domain.member.login.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

@Deprecated
public class JsonMemberInfoVO extends JsonBase implements VO {
    private String memberSrl;

    public String getMemberSrl() {
        return memberSrl;
    }

    public void setMemberSrl(String memberSrl) {
        this.memberSrl = memberSrl;
    }

    @Override
    public String toString() {
        // The label in the text comes from this literal, not from the class name.
        return "jsonLogin [rMessage=" + getrMessage() + ", rCode=" + getrCode()
                + ", memberSrl=" + memberSrl + "]";
    }
}
