/*
 * Mutable serializable carrier of a key-value data map, an OrederRequestData store and a type
 * string, each null until its setter runs. getData() returns the stored map itself, so changes
 * made through it show up in this instance.
 */
package com.telvilia.mobile.domain.order.model;

import com.telvilia.mobile.domain.order.dto.OrederRequestData;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.HashMap;

public class ChekcoutUpdateParamModel implements Serializable, VO {
    private HashMap<String, Object> data;
    private OrederRequestData store;
    private String type;

    public HashMap<String, Object> getData() {
        return data;
    }

    public OrederRequestData getStore() {
        return store;
    }

    public String getType() {
        return type;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public void setStore(OrederRequestData store) {
        this.store = store;
    }

    public void setType(String type) {
        this.type = type;
    }
}
