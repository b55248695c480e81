/*
 * Describes one action as an int type plus an id, a target URL and a history URL, all with plain
 * getters and setters. The ACTIONTYPE constants give the values 1 to 6 for the type.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class HomeActionVO implements Serializable, VO {

    public static final int ACTIONTYPE_PDP = 1; //1 : PDP, 2 : PLP, 3  : Promotion, 4 Filter, 5 Http, 6 Collection
    public static final int ACTIONTYPE_PLP = 2;
    public static final int ACTIONTYPE_PROMOTION = 3;
    public static final int ACTIONTYPE_FILTER = 4;
    public static final int ACTIONTYPE_HTTP = 5;
    public static final int ACTIONTYPE_COLLECTION = 6;

    /**
     * Defaults to 0, which matches none of the ACTIONTYPE constants. setActionType stores any int
     * without checking it against those six values.
     */
    private int actionType;
    private String historyUrl;
    private String id;
    private String targetUrl;

    public int getActionType() {
        return actionType;
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    public String getId() {
        return id;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setHistoryUrl(String historyUrl) {
        this.historyUrl = historyUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
