/*
 * Models one log event whose fixed id and version are exposed as strings. getMandatory fills the
 * mandatory map with four field values and two constant entries, while getExtra returns the extra
 * map unchanged.
 */
package com.telvilia.mobile.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class RnPageOpenFail implements SchemaModel {
    public static final long ID = 19813L;
    public static final int VERSION = 1;

    //필수
    private String domain;
    private String pageName;
    private String eventName;
    private String failType;
    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public String getId() {
        return String.valueOf(ID);
    }

    @Override
    public String getVersion() {
        return String.valueOf(VERSION);
    }

    //필수 로깅 항목을 반환한다.
    @Override
    public Map getMandatory() {
        // Each call writes into the same map field and overwrites these six keys, so repeated
        // calls return the same map object.
        mandatoryParams.put("domain", this.domain);
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "processing");
        mandatoryParams.put("pageName", this.pageName);
        mandatoryParams.put("eventName", this.eventName);
        mandatoryParams.put("failType", this.failType);

        return mandatoryParams;
    }

    //추가 로깅 항목을 반환한다.
    @Override
    public Map getExtra() {
        return extraParams;
    }

    public static final class Builder {
    }
}
