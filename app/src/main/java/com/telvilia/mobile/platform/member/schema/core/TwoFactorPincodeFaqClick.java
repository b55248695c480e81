package com.telvilia.mobile.platform.member.schema.core;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Click log, id 2403. Its pageName is "member_login", not the "tfa_pincode" used by
 * TwoFactorBackClick.
 */
public class TwoFactorPincodeFaqClick implements SchemaModel {
    /**
     * @mandatory O
     * @type string
     * @description 로그 id
     */
    private final String id = "2403";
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
    private final String pageName = "member_login";
    /**
     * @mandatory O
     * @type string
     * @description FAQ 클릭
     */
    private final String eventName = "daily_limit_FAQ";

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    public static final class Builder {
        /**
         * This builder has no addExtra, so extras stays empty and getExtra() returns an empty map.
         */
        private Map extras = new HashMap();


        public TwoFactorPincodeFaqClick build(){
            return new TwoFactorPincodeFaqClick(this);
        }

    }

    public static Builder builder(){
        return new Builder();
    }

    private TwoFactorPincodeFaqClick(Builder builder) {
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
