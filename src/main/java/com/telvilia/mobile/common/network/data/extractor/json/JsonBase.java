/*
 * Value object for the result code and message common to responses, with a check that the code is
 * one of three fixed system-failure codes.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashSet;
import java.util.Set;

public class JsonBase implements VO {
    private static final Set<String> SYSTEM_FAILURE_RCODE_SET = new HashSet<>();
    static {
        SYSTEM_FAILURE_RCODE_SET.add("RET9997");
        SYSTEM_FAILURE_RCODE_SET.add("RET9998");
        SYSTEM_FAILURE_RCODE_SET.add("RET9999");
    }

    private String rCode;
    private String rMessage;

    public String getrCode() {
        return rCode;
    }

    public String getrMessage() {
        return rMessage;
    }

    /**
     * Pure set membership: a null rCode yields false, because a HashSet lookup accepts null, and
     * any code outside the three listed ones also yields false.
     */
    public boolean isSystemFailureRcode() {
        return SYSTEM_FAILURE_RCODE_SET.contains(rCode);
    }

    public void setrCode(final String rCode) {
        this.rCode = rCode;
    }

    public void setrMessage(final String rMessage) {
        this.rMessage = rMessage;
    }

    @Override
    public String toString() {
        return "JsonBase [rMessage=" + rMessage + ", rCode=" + rCode + "]";
    }
}
