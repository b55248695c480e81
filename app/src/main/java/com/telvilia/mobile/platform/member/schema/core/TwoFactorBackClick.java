package com.telvilia.mobile.platform.member.schema.core;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Click log, id 2401, on page "tfa_pincode". The class is not final, but the private constructor
 * still blocks subclasses outside this file.
 */
public class TwoFactorBackClick implements SchemaModel {
    /**
     * @mandatory O
     * @type string
     * @description 로그 id
     */
    private final String id = "2401";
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
    private final String pageName = "tfa_pincode";
    /**
     * @mandatory O
     * @type string
     * @description back 버튼 클릭
     */
    private final String eventName = "back_click";

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    public static final class Builder {
        /**
         * This builder has no addExtra, so extras stays empty and getExtra() returns an empty map.
         */
        private Map extras = new HashMap();


        public TwoFactorBackClick build(){
            return new TwoFactorBackClick(this);
        }

    }

    public static Builder builder(){
        return new Builder();
    }

    private TwoFactorBackClick(Builder builder) {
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
        // Refills and returns the instance's own map on every call; the five values never change.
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
