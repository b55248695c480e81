package com.telvilia.mobile.platform.member.schema.core;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Click log, id 1824, version 1, on page "sign_up_complete". All mandatory fields are constants.
 */
public final class SignUpWelcomeContinueShoppingClick implements SchemaModel {
    /**
     * @mandatory O
     * @type string
     * @description 로그 id
     */
    private final String id = "1824";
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
    private final String pageName = "sign_up_complete";
    /**
     * @mandatory O
     * @type string
     * @description 클릭한 엘리먼트 식별자(click_sign_up_welcome_continue_shopping)
     */
    private final String eventName = "click_sign_up_welcome_continue_shopping";

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    public static final class Builder {
        /**
         * This builder has no addExtra, so extras stays empty and getExtra() returns an empty map.
         */
        private Map extras = new HashMap();


        public SignUpWelcomeContinueShoppingClick build(){
            return new SignUpWelcomeContinueShoppingClick(this);
        }

    }

    public static Builder builder(){
        return new Builder();
    }

    private SignUpWelcomeContinueShoppingClick(Builder builder) {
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
