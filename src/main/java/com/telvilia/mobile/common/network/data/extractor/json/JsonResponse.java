/*
 * Base for JSON responses that carries the result code, the message and an optional error action.
 * It leaves the payload to subclasses through getRdata and classifies the result code.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashSet;
import java.util.Set;

public abstract class JsonResponse implements VO {
    protected static final Set<String> SYSTEM_FAILURE_RCODE_SET = new HashSet<>();
    static {
        SYSTEM_FAILURE_RCODE_SET.add("RET9997");
        SYSTEM_FAILURE_RCODE_SET.add("RET9998");
        SYSTEM_FAILURE_RCODE_SET.add("RET9999");
    }

    private String rCode;
    @Nullable
    private ActionVO rErrorData;
    private String rMessage;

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
     * True only for code RET0001; a null code gives false because the literal is the receiver of
     * equals.
     */
    public boolean isInspection() {
        return "RET0001".equals(rCode);
    }

    /**
     * Two codes count as success, RET0000 and RET7001; anything else, null included, is not a
     * success.
     */
    public boolean isSuccess() {
        return "RET0000".equals(rCode) || "RET7001".equals(rCode);
    }

    /**
     * The failure codes are the three in the static set, and membership is exact string equality.
     */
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
