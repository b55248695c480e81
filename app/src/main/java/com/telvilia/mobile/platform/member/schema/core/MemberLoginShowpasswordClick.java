package com.telvilia.mobile.platform.member.schema.core;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Click log, id 1641, version 1. All mandatory fields are constants; only extras vary.
 */
public final class MemberLoginShowpasswordClick implements SchemaModel {
    /**
     * @mandatory O
     * @type string
     * @description 로그 id
     */
    private final String id = "1641";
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
    private final String eventName = "click_login_showpassword";

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    public static final class Builder {
        private Map extras = new HashMap();

        public MemberLoginShowpasswordClick.Builder addExtra(String key, Object value){
            // A repeated key replaces the earlier value. HashMap accepts null keys and values.
            extras.put(key, value);
            return this;
        }


        public MemberLoginShowpasswordClick build(){
            return new MemberLoginShowpasswordClick(this);
        }

    }

    public static Builder builder(){
        return new Builder();
    }

    private MemberLoginShowpasswordClick(Builder builder) {
        // putAll copies the entries, so reusing the builder after build() leaves this instance
        // unchanged.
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
        // Refills and returns the instance's own map, so edits made by a caller stay visible on
        // later calls.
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
