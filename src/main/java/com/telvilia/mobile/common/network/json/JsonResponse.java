/*
 * Holds the envelope fields shared by JSON responses (rCode, rMessage and an optional rErrorData)
 * and classifies rCode against fixed code strings. Subclasses supply the payload through getRdata.
 */
package com.telvilia.mobile.common.network.json;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.action.dto.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashSet;
import java.util.Set;

public abstract class JsonResponse implements VO {
    protected static final Set<String> SYSTEM_FAILURE_RCODE_SET;

    static {
        // Filled once in the static initializer with three codes; isSystemFailureRcode only checks
        // membership in this set.
        SYSTEM_FAILURE_RCODE_SET = new HashSet<>();
        SYSTEM_FAILURE_RCODE_SET.add("RET9997");
        SYSTEM_FAILURE_RCODE_SET.add("RET9998");
        SYSTEM_FAILURE_RCODE_SET.add("RET9999");
    }

    private String rMessage;
    private String rCode;
    @Nullable
    private ActionVO rErrorData;

    public String getrCode() {
        return rCode;
    }

    @Nullable
    public ActionVO getrErrorData() {
        return rErrorData;
    }

    public String getrMessage() {
        return rMessage;
    }

    public abstract Object getRdata();

    /**
     * Each check calls equals on the literal or contains on the set, so a null rCode makes
     * isInspection, isSuccess and isSystemFailureRcode all return false.
     */
    public boolean isInspection() {
        return "RET0001".equals(rCode);
    }

    public boolean isSuccess() {
        // Exactly two codes count as success; any other value, the inspection code included, is
        // not success.
        return "RET0000".equals(rCode) || "RET7001".equals(rCode);
    }

    public boolean isSystemFailureRcode() {
        return SYSTEM_FAILURE_RCODE_SET.contains(rCode);
    }

    public void setrCode(final String rCode) {
        this.rCode = rCode;
    }

    public void setrErrorData(@Nullable final ActionVO rErrorData) {
        this.rErrorData = rErrorData;
    }

    public void setrMessage(final String rMessage) {
        this.rMessage = rMessage;
    }

    @Override
    public String toString() {
        return "JsonBase [rMessage=" + rMessage + ", rCode=" + rCode + "]";
    }

}
