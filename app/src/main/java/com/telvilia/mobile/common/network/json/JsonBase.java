/*
 * Carries the result code and message of a response, with getters and setters, and classifies the
 * code against a fixed set of three codes that is filled once when the class loads.
 */
package com.telvilia.mobile.common.network.json;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashSet;
import java.util.Set;

public class JsonBase implements VO {
    private static final Set<String> SYSTEM_FAILURE_RCODE_SET = new HashSet<String>();

    static {
        //시스템 실패로 처리하는 rCode 목록
        SYSTEM_FAILURE_RCODE_SET.add("RET9997");
        SYSTEM_FAILURE_RCODE_SET.add("RET9998");
        SYSTEM_FAILURE_RCODE_SET.add("RET9999");
    }
    private String rMessage;
    private String rCode;

    public String getrCode() {
        return rCode;
    }

    public String getrMessage() {
        return rMessage;
    }

    /**
     * HashSet.contains accepts null, so an unset rCode yields false rather than an exception.
     */
    public boolean isSystemFailureRcode() {
        return SYSTEM_FAILURE_RCODE_SET.contains(rCode);
    }

    public void setrCode(String rCode) {
        this.rCode = rCode;
    }

    public void setrMessage(String rMessage) {
        this.rMessage = rMessage;
    }

    @Override
    public String toString() {
        return "JsonBase [rMessage=" + rMessage + ", rCode=" + rCode + "]";
    }
}
