/*
 * Adds a callback string and a type string to the data map, store and type inherited from
 * ChekcoutUpdateParamModel. Every field starts as null and is filled in through setters after
 * construction.
 */
package com.telvilia.mobile.domain.order.model;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutWebviewCallBackModel extends ChekcoutUpdateParamModel implements Serializable, VO {
    private String callback;
    private String typeString;

    public String getCallback() {
        return callback;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }
}
