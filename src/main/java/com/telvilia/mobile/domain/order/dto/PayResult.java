/*
 * Holds the outcome of a payment as four strings and can wrap itself as JSON in a one-entry map.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

public class PayResult implements Serializable, VO {
    /**
     * resultType is a free string: these constants give "0" for success and "1" for failure, but
     * the setter accepts any value.
     */
    public static final String RESULT_TYPE_FAILED = "1";
    public static final String RESULT_TYPE_SUCCESS = "0";

    private String redirect;
    private String resultCode;
    private String resultMessage;
    private String resultType;

    public String getRedirect() {
        return redirect;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getResultType() {
        return resultType;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    /**
     * Gson serializes the whole object with default settings, so static constants are left out and
     * null fields are dropped; with only resultType "0" set, the map holds
     * payment={"resultType":"0"}.
     */
    public HashMap<String, Object> toHash() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payment", new Gson().toJson(this));
        return map;
    }
}
