/*
 * Describes a click on the PLP search icon as a schema record with id "2679", version "1", whose
 * getMandatory fills a map with five fixed labels and no caller-supplied values.
 */
package com.telvilia.mobile.commonui.gnb.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * PLP 검색 아이콘 클릭
 */
public final class ClickPlpSearchIcon implements SchemaModel {
    private Map mandatory = new HashMap();
    private Map extra;

    @Override
    public String getId() {
        return "2679";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Each call rewrites the same five keys, so repeated calls return the same map object with
        // the same contents.
        mandatory.put("domain", "plp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "plp");
        mandatory.put("eventName", "click_search_icon");
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    public static final class Builder {
    }


}
