package com.telvilia.mobile.platform.member.schema.core;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Click log, id 1646, version 4. Beyond the constants it carries eventReferrer, sourceType and
 * loginVisitKey.
 */
public final class MemberLoginJoinClick implements SchemaModel {
    /**
     * @mandatory O
     * @type string
     * @description 로그 id
     */
    private final String id = "1646";
    /**
     * @mandatory O
     * @type string
     * @description 로그 버전 체계
     */
    private final String version = "4";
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
    private final String eventName = "click_login_click_join";
    /**
     * @mandatory O
     * @type string
     * @description 인입된 이벤트의 레퍼러
     */
    private String eventReferrer;
    /**
     * @mandatory O
     * @type string
     * @description 로그인 또는 회원가입후 돌아갈 페이지
     */
    private String sourceType;
    /**
     * @mandatory O
     * @type string
     * @description 로그인 화면 방문 키값
     */
    private String loginVisitKey;

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    public static final class Builder {
        /**
         * Fields left unset stay null and go into getMandatory as null values, not omitted keys.
         */
        private String eventReferrer;
        private String loginVisitKey;
        private String sourceType;

        private Map extras = new HashMap();

        /**
         * 인입된 이벤트의 레퍼러 Builder
         */
        public MemberLoginJoinClick.Builder setEventReferrer(String eventReferrer){
            this.eventReferrer = eventReferrer;
            return this;
        }

        /**
         * 로그인 화면 방문 키값 Builder
         */
        public MemberLoginJoinClick.Builder setLoginVisitKey(String loginVisitKey){
            this.loginVisitKey = loginVisitKey;
            return this;
        }

        /**
         * A repeated key replaces the earlier value. Extras go only to getExtra(), never into the
         * mandatory map.
         */
        public MemberLoginJoinClick.Builder addExtra(String key, Object value){
            extras.put(key, value);
            return this;
        }


        public MemberLoginJoinClick build(){
            return new MemberLoginJoinClick(this);
        }

    }

    public static Builder builder(){
        return new Builder();
    }

    private MemberLoginJoinClick(Builder builder) {
        this.eventReferrer = builder.eventReferrer;
        this.sourceType = builder.sourceType;
        this.loginVisitKey = builder.loginVisitKey;
        // putAll copies the entries, so later builder puts never reach this instance.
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
        // Eight keys on every call. Each call overwrites the same shared map, which is returned
        // without copying.
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", logCategory);
        mandatoryParams.put("logType", logType);
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("eventReferrer", eventReferrer);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("loginVisitKey", loginVisitKey);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }
}
