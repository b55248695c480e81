package com.telvilia.mobile.platform.member.schema.core;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Click log, id 3703, version 1, on the "login" page. Only eventName varies per instance; every
 * other mandatory field is a constant.
 */
public final class MemberAccountInfoFindClick implements SchemaModel {
    /**
     * @mandatory O
     * @type string
     * @description 로그 id
     */
    private final String id = "3703";
    /**
     * @mandatory O
     * @type string
     * @description 로그 버전 체계
     */
    private final String version = "1";
    /**
     * @mandatory O
     * @type string
     * @description 도메인
     */
    private final String domain = "member";
    /**
     * @mandatory O
     * @type string
     * @description 로그 카테고리
     */
    private final String logCategory = "event";
    /**
     * @mandatory O
     * @type string
     * @description 로그타입 CLICK
     */
    private final String logType = "click";
    /**
     * @mandatory O
     * @type string
     * @description 페이지 명
     */
    private final String pageName = "login";
    /**
     * @mandatory O
     * @type string
     * @description 클릭한 엘리먼트 식별자
     */
    private String eventName;

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    public static final class Builder {
        private String eventName;

        /**
         * This builder has no addExtra, so extras stays empty and getExtra() returns an empty map.
         */
        private Map extras = new HashMap();

        /**
         * 클릭한 엘리먼트 식별자 Builder
         */
        public MemberAccountInfoFindClick.Builder setEventName(String eventName){
            this.eventName = eventName;
            return this;
        }


        public MemberAccountInfoFindClick build(){
            return new MemberAccountInfoFindClick(this);
        }

    }

    public static Builder builder(){
        return new Builder();
    }

    private MemberAccountInfoFindClick(Builder builder) {
        this.eventName = builder.eventName;
        // putAll copies the entries, so later puts into the builder never reach this instance.
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public Map getMandatory() {
        // Refills the same map on every call and returns it directly, so callers share one map. A
        // null eventName is stored as a null value.
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", logCategory);
        mandatoryParams.put("logType", logType);
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", eventName);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }
}
